package unnamed;

import android.view.KeyEvent;

/**
 * The HUD's left and right pad, bottom left: a press on its left half is A's, on its right half
 * D's, and the lift stops the player as the key's does.
 */
public class DirectionPad extends Sprite {
    public final LevelScene scene;

    public DirectionPad(LevelScene scene, BufferManager vbom) {
        super(170.0F, 90.0F, 300.0F, 150.0F);
        this.scene = scene;
    }

    @Override
    public boolean onAreaTouched(int action, float x, float y) {
        int keyCode = x < posX ? KeyEvent.KEYCODE_A : KeyEvent.KEYCODE_D;
        if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP) {
            scene.onKeyEvent(keyCode, new KeyEvent(action, keyCode));
        }
        return true;
    }
}
