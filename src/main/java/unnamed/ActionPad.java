package unnamed;

import android.view.KeyEvent;

/**
 * The HUD's jump and throw pad, bottom right: a press on the jump button's half (the right one,
 * along the pad as it is turned) jumps, on the throw button's half it fires as Z does.
 */
public class ActionPad extends Sprite {
    public final LevelScene scene;

    public ActionPad(LevelScene scene, BufferManager vbom) {
        super(900.0F, 90.0F, 300.0F, 150.0F);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(int action, float x, float y) {
        if (action == KeyEvent.ACTION_DOWN) {
            // The touch's place along the pad: its offset from the centre turned back by the
            // pad's rotation (clockwise degrees).
            double angle = Math.toRadians(rotation);
            double along = (x - posX) * Math.cos(angle) - (y - posY) * Math.sin(angle);
            if (along >= 0.0D) {
                scene.player.jump();
            } else {
                scene.onKeyEvent(KeyEvent.KEYCODE_Z, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z));
            }
        }
        return true;
    }
}
