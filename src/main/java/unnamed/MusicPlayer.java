package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A music track: a sound that can loop.
 */
public class MusicPlayer extends SoundEffect {
    public MusicPlayer(ArrayList<SoundEffect> manager, Context context, String path) throws IOException {
        super(manager, context, path);
    }

    /**
     * Makes the track loop.
     */
    public void loop() {
        looping = true;
    }
}
