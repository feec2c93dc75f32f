/*
 * Keeps every recorded throwable in one process-wide list and also writes each to the Android log
 * as a warning.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * Records exceptions the game caught and went on after.
 */
public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();
    /**
     * Entries stay in the order recorded, and nothing in this class removes them.
     */
    public final ArrayList<Throwable> recorded = new ArrayList<>();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void record(Throwable throwable) {
        recorded.add(throwable);
        Log.w("CrashReporter", throwable);
    }
}
