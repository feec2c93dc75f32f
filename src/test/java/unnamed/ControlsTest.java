/*
 * Launches the game, opens level 1 and presses its on-screen controls at camera coordinates, then
 * reads the player, projectile and level state they change. Each test starts a fresh activity and
 * waits a second before touching. Time moves only through TestGame.advance, so each position check
 * comes after a known number of seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.pizzamedia.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The level's on-screen controls, touched through the activity at their places.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    // Camera places: the direction pad's halves, the turned sling pad's jump and throw buttons.
    static final float LEFT_X = 80.0F;
    static final float RIGHT_X = 260.0F;
    static final float PAD_Y = 90.0F;
    static final float JUMP_X = 973.0F;
    static final float JUMP_Y = 193.0F;
    static final float THROW_X = 867.0F;
    static final float THROW_Y = 87.0F;

    private GameActivity activity;

    private LevelScene start() {
        activity = TestGame.launch();
        LevelScene level = TestGame.openLevel(activity);
        TestGame.advance(1.0F);
        return level;
    }

    @Test
    public void theDirectionPadMovesAndTheLiftStops() {
        LevelScene level = start();
        Player player = level.player;
        float startX = player.posX;
        TestGame.touch(activity, MotionEvent.ACTION_DOWN, RIGHT_X, PAD_Y);
        // The press alone sets the moving flags; no time has to pass.
        assertTrue(player.moving && !player.movingLeft);
        TestGame.advance(0.5F);
        TestGame.touch(activity, MotionEvent.ACTION_UP, RIGHT_X, PAD_Y);
        // 0.5 seconds of walking should cover about 112 pixels, which is about 224 pixels a
        // second, within 12.
        assertEquals(startX + 112.0F, player.posX, 12.0F);
        float stopped = player.posX;
        TestGame.advance(0.3F);
        // Over 0.3 seconds after the release the player may drift at most 2 pixels, so lifting the
        // pad stops it rather than letting it slide.
        assertEquals(stopped, player.posX, 2.0F);
        TestGame.touch(activity, MotionEvent.ACTION_DOWN, LEFT_X, PAD_Y);
        TestGame.advance(0.3F);
        TestGame.touch(activity, MotionEvent.ACTION_UP, LEFT_X, PAD_Y);
        assertTrue(player.facingLeft);
        // 0.3 seconds to the left at about 224 pixels a second is about 67 pixels, so more than 40
        // back shows the left half moved it.
        assertTrue(player.posX < stopped - 40.0F);
        assertFalse(player.moving);
    }

    @Test
    public void theJumpButtonJumpsFromTheGroundOnly() {
        LevelScene level = start();
        Player player = level.player;
        SoundEffect jumpSound = GameContext.INSTANCE.jumpSound;
        int plays = jumpSound.playCount;
        TestGame.tap(activity, JUMP_X, JUMP_Y);
        TestGame.advance(0.2F);
        // The ground is at 96 pixels (3 metres of 32), so being 40 above it after 0.2 seconds
        // shows the jump took.
        assertTrue(player.posY > 96.0F + 40.0F);
        assertEquals(plays + 1, jumpSound.playCount);
        // In the air a press does nothing.
        TestGame.tap(activity, JUMP_X, JUMP_Y);
        // The count is read straight after the second tap, before any time passes.
        assertEquals(plays + 1, jumpSound.playCount);
        TestGame.advance(1.5F);
        // 1.5 more seconds is enough for the player to land back at 96.
        assertEquals(96.0F, player.posY, 1.0F);
    }

    @Test
    public void theThrowButtonFiresOnlyWithBullets() {
        LevelScene level = start();
        // Before any bullets are given, a tap must leave every pooled projectile not flying.
        TestGame.tap(activity, THROW_X, THROW_Y);
        for (Object projectile : level.projectiles) {
            assertFalse(((Projectile) projectile).flying);
        }
        level.bullets = 1;
        TestGame.tap(activity, THROW_X, THROW_Y);
        Projectile first = (Projectile) level.projectiles.get(0);
        assertTrue(first.flying && first.body.isActive());
        // The shot starts 15 pixels past the player's x; the body position is in metres, so it is
        // multiplied by 32.
        assertEquals(level.player.posX + 15.0F, first.body.getPosition().x * 32.0F, 0.01F);
    }

    @Test
    public void pauseStopsTheLevelAndItsMenuResumesIt() {
        LevelScene level = start();
        Player player = level.player;
        HorizontalPlatform platform = null;
        // The last HorizontalPlatform among the children is kept, to show that moving scenery
        // stops too.
        for (Sprite child : level.children) {
            if (child instanceof HorizontalPlatform) {
                platform = (HorizontalPlatform) child;
            }
        }
        // The pad stays held through the pause, so after resuming the player walks on without a
        // new touch.
        TestGame.touch(activity, MotionEvent.ACTION_DOWN, RIGHT_X, PAD_Y);
        TestGame.advance(0.2F);
        TestGame.tap(activity, 60.0F, 660.0F);
        assertTrue(level.paused && level.pauseMenu.visible);
        float playerX = player.posX;
        float platformX = platform.posX;
        TestGame.advance(2.0F);
        // Zero tolerance: while paused, two seconds must not move the player or the platform at
        // all.
        assertEquals(playerX, player.posX, 0.0F);
        assertEquals(platformX, platform.posX, 0.0F);
        // The menu hides on the tap itself; paused is checked only after half a second has run.
        TestGame.tap(activity, 600.0F, 360.0F);
        assertFalse(level.pauseMenu.visible);
        TestGame.advance(0.5F);
        assertFalse(level.paused);
        // Half a second at walking speed is over 100 pixels, so more than 50 shows the held pad
        // acts again.
        assertTrue(player.posX > playerX + 50.0F);
        assertTrue(platform.posX != platformX);
    }

    @Test
    public void theStoreButtonIsRecorded() {
        LevelScene level = start();
        // The top-right button records its click in the level's preferences under storeClicked.
        TestGame.tap(activity, 1140.0F, 660.0F);
        assertTrue(level.levelPrefs.getBoolean("storeClicked", false));
    }
}
