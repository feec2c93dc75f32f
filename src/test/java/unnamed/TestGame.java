package unnamed;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.pizzamedia.GameActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Starts the game as Android would and walks it from the menu into a level.
 */
final class TestGame {
    private TestGame() {}

    /**
     * Launches GameActivity and runs its loading timer, so the menu is the engine's scene. The
     * shared context outlives an activity in one process, so what a level hands on is cleared.
     */
    static GameActivity launch() {
        GameContext context = GameContext.INSTANCE;
        context.restoring = false;
        context.checkpointReached = false;
        context.cameraStartX = -1.0F;
        context.gameAtlas = null;
        context.parallaxLayers.clear();
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        advance(1.1F);
        return activity;
    }

    /**
     * Taps the middle of the window, where the menu's play button is, and returns the scene.
     */
    static LevelScene openLevel(GameActivity activity) {
        tap(activity, 600.0F, 360.0F);
        return (LevelScene) activity.engine.scene;
    }

    /**
     * A touch through the activity at a place of the 1200 x 720 camera (y up), in window pixels.
     */
    static void touch(GameActivity activity, int action, float x, float y) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x / 1200.0F * metrics.widthPixels, (1.0F - y / 720.0F) * metrics.heightPixels, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(GameActivity activity, float x, float y) {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    static void advance(float seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /**
     * Holds the direction pad's right half and jumps whenever the player stops going right, until
     * it passes x or the level is complete (or 30 s of game time pass).
     */
    static void walkRight(GameActivity activity, LevelScene level, float x) {
        advance(0.3F);
        touch(activity, MotionEvent.ACTION_DOWN, ControlsTest.RIGHT_X, ControlsTest.PAD_Y);
        float lastX = level.player.posX;
        for (int step = 0; step < 300 && !level.levelComplete && lastX < x; step++) {
            advance(0.1F);
            if (level.player.posX < lastX + 5.0F) {
                tap(activity, ControlsTest.JUMP_X, ControlsTest.JUMP_Y);
            }
            lastX = level.player.posX;
        }
        touch(activity, MotionEvent.ACTION_UP, ControlsTest.RIGHT_X, ControlsTest.PAD_Y);
    }
}
