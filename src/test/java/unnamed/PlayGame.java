/*
 * Plays the game end to end through the TestGame helpers and prints the state after each step.
 * TestGame.launch runs the loading timer until the menu is the scene. Moves are made with tap and
 * walkRight, and time passes with advance, which idles the main looper. State is read from
 * activity.engine, from the LevelScene fields and from the GameContext.INSTANCE and
 * SceneTransition.INSTANCE singletons. The steps must stay in this order, because each one starts
 * where the last left the player and the scene.
 */
package unnamed;

import com.pizzamedia.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start (README): launches GameActivity, taps the menu's play button, plays level 1
 * with the on-screen controls through its underground bonus area and on to its finish, goes on to level 2 from the dialog, plays it to the
 * end of the game and back to the menu, and prints what happened. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
    @Test
    public void play() {
        GameActivity activity = TestGame.launch();
        GameContext context = GameContext.INSTANCE;
        System.out.println("Scene after loading: " + activity.engine.scene.getClass().getSimpleName());
        System.out.println("Fonts loaded: " + activity.engine.fontManager.size() + ", sounds: " + activity.engine.getSoundManager().size() + ", music tracks: " + activity.engine.getMusicManager().size());
        LevelScene level = TestGame.openLevel(activity);
        System.out.println("Tapped play: " + activity.engine.scene.getClass().getSimpleName() + " level " + level.levelNumber + ", curtain shown " + SceneTransition.INSTANCE.curtain.visible);
        // Lets the level's opening run, so the curtain state printed next can be compared with the
        // one printed right after the tap.
        TestGame.advance(1.6F);
        report("After 1.6 s", level);
        System.out.println("Curtain shown " + SceneTransition.INSTANCE.curtain.visible);
        // Stops once posX passes 1090 or the level completes, leaving the player by the bonus
        // area's entry before the action pad is touched.
        TestGame.walkRight(activity, level, 1090.0F);
        report("Walked to the enter point", level);
        // Camera coordinates are 1200 x 720 with y up, so (1100, 90) is near the bottom-right
        // corner; TestGame.touch converts them to window pixels.
        TestGame.tap(activity, 1100.0F, 90.0F);
        TestGame.advance(1.0F);
        report("Action pad touched", level);
        System.out.println("In the bonus area " + level.bonusActive + ", underground music playing " + context.undergroundBonusMusic.playing + ", camera bounds " + level.camera.boundsMinX + ".." + level.camera.boundsMaxX);
        TestGame.walkRight(activity, level, 3600.0F);
        TestGame.advance(1.0F);
        report("Walked onto the exit", level);
        System.out.println("In the bonus area " + level.bonusActive + ", level music playing " + context.levelMusic.playing);
        // With Float.MAX_VALUE as the target, the walk ends only when levelComplete is set or
        // walkRight's 300 steps of 0.1 s run out.
        TestGame.walkRight(activity, level, Float.MAX_VALUE);
        report("Level 1 played with the pad and the jump button", level);
        // Gives the level-complete dialog time to appear before its fields are read.
        TestGame.advance(2.5F);
        System.out.println("Level-complete dialog shown " + level.levelCompleteDialog.shown + ": " + level.levelCompleteDialog.scoreText.text.replace('\n', ' '));
        TestGame.tap(activity, 600.0F, 250.0F);
        // Throws ClassCastException if the dialog's button did not put a LevelScene in the engine.
        LevelScene second = (LevelScene) activity.engine.scene;
        System.out.println("Dialog's button: level " + second.levelNumber);
        TestGame.walkRight(activity, second, Float.MAX_VALUE);
        report("Level 2 played", second);
        TestGame.advance(2.5F);
        System.out.println("Game-complete dialog shown " + second.gameCompleteDialog.shown + ": " + second.gameCompleteDialog.scoreText.text.replace('\n', ' '));
        TestGame.tap(activity, 600.0F, 250.0F);
        // Checks by identity that the scene after the game-complete dialog is SceneManager's menu
        // instance.
        System.out.println("Dialog's button: " + activity.engine.scene.getClass().getSimpleName() + (activity.engine.scene == SceneManager.INSTANCE.menuScene ? " (the menu)" : ""));
    }

    private static void report(String when, LevelScene level) {
        System.out.printf("%s: player at (%.1f, %.1f), score %d, coins %d, time %d, bullets %d, complete %b%n",
                when, level.player.posX, level.player.posY, level.scoreValue, level.coins, level.timeLeft, level.bullets, level.levelComplete);
    }
}
