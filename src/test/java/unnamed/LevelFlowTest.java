/*
 * Each test launches the game, opens a level through TestGame, steps the engine clock with advance
 * and checks fields on LevelScene, on the shared SceneTransition curtain and on GameContext's
 * sounds. playToTheFinish drives the on-screen controls right until the level is complete. It then
 * lets 2.5 seconds pass, so the completion dialog is up before the caller taps it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pizzamedia.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A level's opening and end as a player meets them: the curtain, the clock, the coin sound, and
 * levels played to their finish with the on-screen controls.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelFlowTest {
    private GameActivity activity;

    private LevelScene open() {
        activity = TestGame.launch();
        return TestGame.openLevel(activity);
    }

    private void playToTheFinish(LevelScene level) {
        TestGame.walkRight(activity, level, Float.MAX_VALUE);
        assertTrue(level.levelComplete);
        assertFalse(level.player.dead);
        // The 2.5 second wait gives the finish sequence time to show its dialog.
        TestGame.advance(2.5F);
    }

    @Test
    public void theCurtainCoversTheNewLevelThenOpensAndHides() {
        LevelScene level = open();
        SplitCurtain curtain = SceneTransition.INSTANCE.curtain;
        assertSame(curtain, level.overlay);
        assertTrue(curtain.visible);
        // One second in, the curtain is still visible but opening: its top panel has moved above
        // 720. By 1.6 seconds it is hidden.
        TestGame.advance(1.0F);
        assertTrue(curtain.visible);
        assertTrue(curtain.topPanel.posY > 720.0F);
        TestGame.advance(0.6F);
        assertFalse(curtain.visible);
        // Closed again for the next level.
        assertEquals(720.0F, curtain.topPanel.posY, 0.0F);
        assertEquals(0.0F, curtain.bottomPanel.posY, 0.0F);
    }

    @Test
    public void theClockCountsDownWhileItRunsAndTimeUpKills() {
        LevelScene level = open();
        // At 1.25 seconds one whole second has been counted, so 400 becomes 399, shown under the
        // "Time:" label.
        TestGame.advance(1.25F);
        assertEquals(399, level.timeLeft);
        assertEquals("Time:\n399", level.timeText.text);
        // While timerStopped is set, a full second passes without a tick.
        level.timerStopped = true;
        TestGame.advance(1.0F);
        assertEquals(399, level.timeLeft);
        level.timerStopped = false;
        // From 1, the next tick reaches 0. That shows "Time:\n0", sets timeUp and kills the
        // player.
        level.timeLeft = 1;
        TestGame.advance(1.0F);
        assertEquals("Time:\n0", level.timeText.text);
        assertTrue(level.timeUp && level.player.dead);
    }

    @Test
    public void aCoinPickupPlaysTheCoinSoundOnce() {
        LevelScene level = open();
        TestGame.advance(1.0F);
        SoundEffect coinSound = GameContext.INSTANCE.coinSound;
        int plays = coinSound.playCount;
        // The body is placed at 290 / 32 units in x (290 pixels) and 3 units up. The jump that
        // follows is expected to collect exactly one coin and play the coin sound once.
        level.player.body.setTransform(new Vector2(290.0F / 32.0F, 3.0F), 0.0F);
        TestGame.advance(0.3F);
        TestGame.tap(activity, ControlsTest.JUMP_X, ControlsTest.JUMP_Y);
        TestGame.advance(1.0F);
        assertEquals(1, level.coins);
        assertEquals(plays + 1, coinSound.playCount);
    }

    @Test
    public void levelsPlayedToTheirFinishShowTheirDialogsAndGoOn() {
        LevelScene level = open();
        playToTheFinish(level);
        // Reaching the finish stops the clock, so timeLeft holds still over the next second.
        assertTrue(level.timerStopped);
        int time = level.timeLeft;
        TestGame.advance(1.0F);
        assertEquals(time, level.timeLeft);
        LevelCompleteDialog dialog = level.levelCompleteDialog;
        assertTrue(dialog.shown);
        assertSame(level.hudLayer, dialog.parent);
        assertEquals("Score:\n" + level.scoreValue, dialog.scoreText.text);
        // Finishing stores 1 under "playerStateInLevel" in the level's preferences.
        assertEquals(1, level.levelPrefs.getInt("playerStateInLevel", 0));
        // A tap at (600, 250) on the completion dialog moves on to level 2. The saved
        // "currentLevel" then becomes 2.
        TestGame.tap(activity, 600.0F, 250.0F);
        LevelScene second = (LevelScene) activity.engine.scene;
        assertEquals(2, second.levelNumber);
        // At its own start, not at level 1's checkpoint.
        assertEquals(96.0F, second.player.posX, 1.0F);
        assertEquals(2, activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getInt("currentLevel", 0));
        playToTheFinish(second);
        // At the end of level 2 the game-complete dialog shows instead of the level-complete one.
        // The same tap returns to the menu, and opening a level from there gives level 2 again.
        assertTrue(second.gameCompleteDialog.shown);
        assertFalse(second.levelCompleteDialog.shown);
        TestGame.tap(activity, 600.0F, 250.0F);
        assertSame(SceneManager.INSTANCE.menuScene, activity.engine.scene);
        assertEquals(2, TestGame.openLevel(activity).levelNumber);
    }
}
