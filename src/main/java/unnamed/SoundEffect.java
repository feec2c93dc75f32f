/*
 * Keeps a sound's play state as plain flags and produces no audio; play, stop and pause only
 * change the flags and play's count.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A sound opened from the assets; it keeps whether it plays. A missing file throws IOException.
 */
public class SoundEffect {
    public final String path;
    public boolean playing;
    public boolean paused;
    public boolean looping;
    public int playCount;

    public SoundEffect(ArrayList<SoundEffect> manager, Context context, String path) throws IOException {
        this.path = path;
        // The asset is opened only to prove it exists; if this throws, manager.add is never
        // reached, so the sound stays out of the list.
        context.getAssets().open(path).close();
        manager.add(this);
    }

    public void play() {
        playing = true;
        paused = false;
        playCount++;
    }

    public void stop() {
        playing = false;
        paused = false;
    }

    public void pause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }
}
