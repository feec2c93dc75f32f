/*
 * Writes the ads code's warnings and debug messages to the Android log under one shared tag.
 */
package unnamed;

import android.util.Log;

/** The ads code's log. */
public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {}

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
