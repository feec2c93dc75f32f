package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Loads sounds from the assets under a base path.
 */
public final class ew0 {
    public static String basePath = "";

    private ew0() {}

    public static void e(String path) {
        basePath = path;
    }

    public static SoundEffect d(ArrayList<SoundEffect> soundManager, Context context, String file) throws IOException {
        return new SoundEffect(soundManager, context, basePath + file);
    }
}
