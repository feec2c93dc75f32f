package unnamed;

import android.view.KeyEvent;

import com.pizzamedia.GameActivity;

/**
 * A scene of the game, with the shared context, the engine, the activity and the camera.
 */
public class GameScene extends CameraLayer {
    public GameContext gameContext;
    public GameEngine engine;
    public GameActivity activity;
    public BufferManager vbom;
    public Camera camera;
    public boolean paused;

    public GameScene(int kind) {
        GameContext context = GameContext.INSTANCE;
        gameContext = context;
        engine = context.engine;
        activity = context.activity;
        vbom = context.vbom;
        camera = context.camera;
    }

    /**
     * A key event of the activity; true when the scene used it.
     */
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Nothing in a paused scene moves.
     */
    @Override
    public void onUpdate(float seconds) {
        if (!paused) {
            super.onUpdate(seconds);
        }
    }

    public void onPause() {}

    public void onResume() {}
}
