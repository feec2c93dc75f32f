package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Makes fonts from font.ttf under the base path a.
 */
public final class yw {
    public static String a = "";

    private yw() {}

    public static void b(String basePath) {
        a = basePath;
    }

    /**
     * A font of the game's typeface; the stroke width is kept out, since nothing is drawn.
     */
    public static GameFont a(ArrayList<GameFont> fontManager, bd texture, AssetManager assets, float size, int color, float stroke) {
        return new GameFont(fontManager, texture, Typeface.createFromAsset(assets, a + "font.ttf"), size, color);
    }
}
