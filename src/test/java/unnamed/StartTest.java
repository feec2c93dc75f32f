/*
 * Starts the game under Robolectric and checks the loading path. TestGame.launch advances the
 * looper 1.1 s, so the loading timer fires and installs the menu; after that the loading resources
 * are released and fonts, sounds and music are counted. The tap test checks that the play button
 * opens the level saved in the "levels" preferences. The missing-sound test serves a copy of the
 * resource APK without one MP3 through MissingSoundActivity.getAssets and checks which sounds are
 * still loaded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pizzamedia.GameActivity;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void aTapOnThePlayButtonOpensTheSavedLevelAndACornerDoesNot() {
        GameActivity activity = TestGame.launch();
        // commit writes synchronously, so the saved level 2 is in place before the play button is
        // tapped.
        activity.getSharedPreferences("levels", android.content.Context.MODE_PRIVATE).edit().putInt("currentLevel", 2).commit();
        // (30, 700) is the top-left corner in y-up camera coordinates, away from the play button,
        // so the scene stays the menu.
        TestGame.tap(activity, 30.0F, 700.0F);
        assertTrue(activity.engine.scene instanceof MenuScene);
        LevelScene level = TestGame.openLevel(activity);
        assertEquals(2, level.levelNumber);
        assertSame(level, activity.engine.scene);
    }

    @Test
    public void loadingTimerLoadsEverythingAndInstallsTheMenu() {
        GameActivity activity = TestGame.launch();
        GameContext context = GameContext.INSTANCE;
        assertTrue(activity.engine.scene instanceof MenuScene);
        assertSame(activity.engine.scene, SceneManager.INSTANCE.menuScene);
        // Once loading finishes, the splash scene and the loading atlas and region are dropped.
        assertNull(SceneManager.INSTANCE.splashScene);
        assertNull(context.loadingAtlas);
        assertNull(context.loadingRegion);
        assertEquals(5, activity.engine.fontManager.size());
        assertEquals(40.0F, context.hudFont.size, 0.0F);
        assertEquals(160.0F, context.playRegion.width, 0.0F);
        assertEquals(64.0F, context.sliderRegion.getTileWidth(), 0.0F);
        assertEquals(30, activity.engine.getSoundManager().size());
        assertEquals(7, activity.engine.getMusicManager().size());
        assertTrue(context.levelMusic.looping);
        assertFalse(context.starSound.looping);
        assertNotNull(context.shootSound);
        assertTrue(context.menuAtlas.isLoaded());
    }

    @Test
    public void aMissingSoundSkipsTheSoundsAfterIt() throws Exception {
        Properties config = new Properties();
        // The test config names the path of the resource APK under "android_resource_apk".
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        File apk = File.createTempFile("without-hit-block", ".apk");
        try (ZipFile original = new ZipFile(config.getProperty("android_resource_apk"));
             ZipOutputStream copy = new ZipOutputStream(new FileOutputStream(apk))) {
            for (ZipEntry entry : Collections.list(original.entries())) {
                if (!entry.getName().equals("assets/mfx/hit_block.mp3")) {
                    // A new ZipEntry with only the name lets the output stream compute sizes and
                    // compression afresh instead of reusing the original headers.
                    copy.putNextEntry(new ZipEntry(entry.getName()));
                    original.getInputStream(entry).transferTo(copy);
                }
            }
        }
        // The field is static and set before the activity is built, because Robolectric creates
        // the activity itself and getAssets is called while it sets up.
        MissingSoundActivity.assets = new AssetManager();
        MissingSoundActivity.assets.addAssetPath(apk.getPath());
        GameContext context = GameContext.INSTANCE;
        // GameContext.INSTANCE outlives a single test in the process, so these fields are cleared
        // first; otherwise values left by earlier tests would defeat the null checks below.
        context.hitBlockSound = null;
        context.shootSound = null;
        context.levelMusic = null;
        GameActivity activity = Robolectric.buildActivity(MissingSoundActivity.class).setup().get();
        TestGame.advance(1.1F);
        assertNotNull(context.deathSound);
        assertNull(context.hitBlockSound);
        assertNull(context.shootSound);
        assertNull(context.levelMusic);
        // 10 of the usual 30 sounds remain: deathSound is loaded, while hitBlockSound and
        // shootSound are not.
        assertEquals(10, activity.engine.getSoundManager().size());
        // The menu is still installed although part of the loading failed.
        assertTrue(activity.engine.scene instanceof MenuScene);
    }

    /**
     * The game with assets that lack one sound.
     */
    public static class MissingSoundActivity extends GameActivity {
        static AssetManager assets;

        @Override
        public AssetManager getAssets() {
            return assets;
        }
    }
}
