package unnamed;

import android.view.KeyEvent;

/**
 * A button of the level's HUD: kind 0 pause and 1 store at the top corners, or the coin button at
 * a given x. Pause pauses the level under its pause menu; the store records that it was opened.
 */
public class HudButton extends ButtonSprite {
    public final LevelScene scene;
    public final int kind;

    public HudButton(LevelScene scene, TextureRegion region, BufferManager vbom, int kind) {
        super(kind == 0 ? 60.0F : 1140.0F, 660.0F, region, vbom);
        this.scene = scene;
        this.kind = kind;
    }

    public HudButton(LevelScene scene, float x, TextureRegion region, BufferManager vbom) {
        super(x, 630.0F, region, vbom);
        this.scene = scene;
        this.kind = 2;
    }

    @Override
    public boolean onAreaTouched(int action, float x, float y) {
        if (kind == 2) {
            return false;
        }
        if (action == KeyEvent.ACTION_DOWN) {
            if (kind == 0) {
                scene.paused = true;
                scene.pauseMenu.visible = true;
            } else {
                scene.levelPrefs.edit().putBoolean("storeClicked", true).commit();
            }
        }
        return true;
    }
}
