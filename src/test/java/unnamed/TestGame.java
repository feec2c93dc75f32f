package unnamed;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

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
     * Presses the menu's play button and returns the level it opened.
     */
    static LevelScene openLevel(GameActivity activity) {
        tc0 menu = nr0.h.b;
        menu.onTouch(MotionEvent.ACTION_DOWN, menu.playButton.posX, menu.playButton.posY);
        return (LevelScene) activity.b.scene;
    }

    static void advance(float seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }
}
