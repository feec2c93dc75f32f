package unnamed;

import android.view.KeyEvent;

import com.pizzamedia.GameActivity;

/**
 * A scene of the game, with the shared context, the engine, the activity and the camera.
 */
public abstract class GameScene extends CameraLayer {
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

    public abstract boolean onKeyEvent(int keyCode, KeyEvent event);

    public abstract void onPause();

    public abstract void onResume();
}
