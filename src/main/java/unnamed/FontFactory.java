package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Makes fonts from font.ttf under the base path.
 */
public final class FontFactory {
    public static String basePath = "";

    private FontFactory() {}

    public static void setBasePath(String path) {
        basePath = path;
    }

    /**
     * A font of the game's typeface; the stroke width is kept out, since nothing is drawn.
     */
    public static GameFont createFont(ArrayList<GameFont> fontManager, Texture texture, AssetManager assets, float size, int color, float stroke) {
        return new GameFont(fontManager, texture, Typeface.createFromAsset(assets, basePath + "font.ttf"), size, color);
    }
}
