/*
 * Drives level 1 through real touches to check the hidden underground area. The player is placed
 * near a point, the direction pad and the action pad are pressed, and time is advanced so the fade
 * and the move can finish. assertUnderground checks the player's side, the camera bounds, both
 * music tracks and the bonus layer together, so one call states the whole above-or-below state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.pizzamedia.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Level 1's hidden underground area, entered and left through its points.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusAreaTest {
    private GameActivity activity;
    private LevelScene level;

    private void open() {
        activity = TestGame.launch();
        level = TestGame.openLevel(activity);
        TestGame.advance(1.0F);
    }

    /** Holds the direction pad's right half for the seconds. */
    private void walk(float seconds) {
        TestGame.touch(activity, MotionEvent.ACTION_DOWN, 260.0F, 90.0F);
        TestGame.advance(seconds);
        TestGame.touch(activity, MotionEvent.ACTION_UP, 260.0F, 90.0F);
    }

    private void assertUnderground(boolean under) {
        GameContext context = GameContext.INSTANCE;
        // The underground area starts at x 3200, so the player's x alone tells the side; the
        // camera is then held to 3200 to 3808 below, or 0 to 3200 above.
        assertEquals(under, level.player.posX > 3200.0F);
        assertEquals(under ? 3200.0F : 0.0F, level.camera.boundsMinX, 0.0F);
        assertEquals(under ? 3808.0F : 3200.0F, level.camera.boundsMaxX, 0.0F);
        assertEquals(under, context.undergroundBonusMusic.playing);
        assertEquals(!under, context.levelMusic.playing);
        assertEquals(under, level.layerBase.visible && level.bonusActive);
    }

    @Test
    public void theActionPadAtTheEnterPointTakesThePlayerUndergroundAndExitAutoBack() {
        open();
        // Box2D positions are in metres of 32 pixels, so 1040 pixels is 32.5; y 3 is 96 pixels,
        // the ground height the jump test lands on.
        level.player.body.setTransform(new Vector2(1040.0F / 32.0F, 3.0F), 0.0F);
        // A short walk carries the player onto the enter point before the action pad at 1100,90 is
        // tapped.
        walk(0.25F);
        TestGame.tap(activity, 1100.0F, 90.0F);
        // One second lets the fade and the move underground finish before the checks run.
        TestGame.advance(1.0F);
        assertUnderground(true);
        assertTrue(GameContext.INSTANCE.levelMusic.paused);
        // From the spawn point (3264) onto exit_auto (3600).
        walk(1.5F);
        // The extra second after reaching exit_auto lets the way back finish on its own, with no
        // tap needed.
        TestGame.advance(1.0F);
        assertUnderground(false);
        assertTrue(GameContext.INSTANCE.undergroundBonusMusic.paused);
        // Just past the enter point, on the way to the finish.
        assertEquals(1164.0F, level.player.posX, 2.0F);
    }

    @Test
    public void theActionPadAwayFromAnyPointDoesNothing() {
        open();
        float x = level.player.posX;
        TestGame.tap(activity, 1100.0F, 90.0F);
        TestGame.advance(1.0F);
        assertUnderground(false);
        assertEquals(x, level.player.posX, 1.0F);
        // An empty modifier list on the fade overlay shows no transition was started at all, not
        // just one still running.
        assertTrue(level.fadeOverlay.modifiers.isEmpty());
    }
}
