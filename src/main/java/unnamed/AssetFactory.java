/*
 * Turns asset file names under a shared base path into texture regions and music players. A region
 * gets its size by decoding only the image's header.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads regions from image assets and music from sound assets, under the base path.
 */
public final class AssetFactory {
    /**
     * Every later call prefixes file names with this value, so changing it affects all callers
     * from then on.
     */
    public static String basePath = "";

    private AssetFactory() {}

    public static void setBasePath(String path) {
        basePath = path;
    }

    public static TextureRegion createRegion(TextureAtlas atlas, Context context, String file) {
        return createTiledRegion(atlas, context, file, 1, 1);
    }

    /**
     * A tiled region whose size is the image's, added to the atlas.
     */
    public static TextureRegion createTiledRegion(TextureAtlas atlas, Context context, String file, int columns, int rows) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(basePath + file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked error that carries the full path
            // that was tried.
            throw new IllegalArgumentException("Missing image " + basePath + file, e);
        }
        TextureRegion region = new TextureRegion(atlas, basePath + file, bounds.outWidth, bounds.outHeight, columns, rows);
        // The region is recorded in the atlas it belongs to, so atlas.regions lists everything
        // created for that atlas.
        atlas.regions.add(region);
        return region;
    }

    public static MusicPlayer createMusic(ArrayList<SoundEffect> musicManager, Context context, String file) throws IOException {
        return new MusicPlayer(musicManager, context, basePath + file);
    }
}
