package unnamed;

import android.view.KeyEvent;

/**
 * The pause menu of the scene that is current when it is made: hidden until the scene pauses, it
 * shows one button (button_confirm.png) in the middle of the screen, which hides the menu and
 * resumes the scene from a timer.
 */
public class PauseMenu extends Sprite {
    public final GameScene owner;
    public final ButtonSprite resumeButton;

    public PauseMenu(BufferManager vbom) {
        owner = GameContext.INSTANCE.currentScene;
        resumeButton = new ButtonSprite(600.0F, 360.0F, GameContext.INSTANCE.confirmRegion, vbom) {
            @Override
            public boolean onAreaTouched(int action, float x, float y) {
                if (!PauseMenu.this.visible) {
                    return false;
                }
                if (action == KeyEvent.ACTION_DOWN) {
                    PauseMenu.this.visible = false;
                    owner.engine.registerUpdateHandler(new DelayTimer(0.1F, false, new MultiRoleHandler(PauseMenu.this, 0)));
                }
                return true;
            }
        };
        attachChild(resumeButton);
        visible = false;
    }
}
