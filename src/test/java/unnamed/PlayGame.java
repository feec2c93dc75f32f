package unnamed;

import android.view.KeyEvent;

import com.pizzamedia.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start (README): launches GameActivity, goes through the menu into the saved level,
 * plays it with keys for a few seconds of game time and prints what happened. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
    @Test
    public void play() {
        GameActivity activity = TestGame.launch();
        GameContext context = GameContext.INSTANCE;
        System.out.println("Scene after loading: " + activity.b.scene.getClass().getSimpleName());
        System.out.println("Fonts loaded: " + activity.b.n.size() + ", HUD font size " + context.hudFont.size);
        System.out.println("Play button region: " + context.J.width + "x" + context.J.height + ", background " + context.J1.width + "x" + context.J1.height);
        System.out.println("Sounds loaded: " + activity.b.b().size() + ", music tracks: " + activity.b.a().size());
        LevelScene level = TestGame.openLevel(activity);
        System.out.println("Scene after play: " + activity.b.scene.getClass().getSimpleName() + " level " + level.levelNumber);
        TestGame.advance(1.0F);
        report("After 1 s", level);
        press(activity, KeyEvent.KEYCODE_D, 2.0F);
        report("After holding D for 2 s", level);
        press(activity, KeyEvent.KEYCODE_A, 1.0F);
        report("After holding A for 1 s", level);
        press(activity, KeyEvent.KEYCODE_Z, 0.5F);
        report("After pressing Z", level);
    }

    private static void press(GameActivity activity, int keyCode, float seconds) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        TestGame.advance(seconds);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static void report(String when, LevelScene level) {
        int flying = 0;
        for (Object projectile : level.projectiles) {
            flying += ((Projectile) projectile).flying ? 1 : 0;
        }
        System.out.printf("%s: player at (%.1f, %.1f), score %d, coins %d, time %d, bullets %d, projectiles flying %d%n",
                when, level.player.posX, level.player.posY, level.scoreValue, level.coins, level.timeLeft, level.bullets, flying);
    }
}
