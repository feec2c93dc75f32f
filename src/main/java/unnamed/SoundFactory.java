/*
 * Builds sounds whose asset path is the shared basePath joined to a file name.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Loads sounds from the assets under a base path.
 */
public final class SoundFactory {
    public static String basePath = "";

    private SoundFactory() {}

    public static void setBasePath(String path) {
        basePath = path;
    }

    public static SoundEffect createSound(ArrayList<SoundEffect> soundManager, Context context, String file) throws IOException {
        // Plain concatenation: basePath "sfx/" and file "jump.ogg" give "sfx/jump.ogg", and no
        // separator is added between them.
        return new SoundEffect(soundManager, context, basePath + file);
    }
}
