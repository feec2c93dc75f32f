package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads regions from image assets and music from sound assets, under the base path f.
 */
public final class v81 {
    public static String f = "";

    private v81() {}

    public static void g(String basePath) {
        f = basePath;
    }

    public static TextureRegion a(yd atlas, Context context, String file) {
        return d(atlas, context, file, 1, 1);
    }

    /**
     * A tiled region whose size is the image's, added to the atlas.
     */
    public static TextureRegion d(yd atlas, Context context, String file, int columns, int rows) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(f + file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            throw new IllegalArgumentException("Missing image " + f + file, e);
        }
        TextureRegion region = new TextureRegion(atlas, f + file, bounds.outWidth, bounds.outHeight, columns, rows);
        atlas.regions.add(region);
        return region;
    }

    public static MusicPlayer c(ArrayList<SoundEffect> musicManager, Context context, String file) throws IOException {
        return new MusicPlayer(musicManager, context, f + file);
    }
}
