/*
 * Writes throwables to the Android log at error level under the AndEngine tag.
 */
package unnamed;

import android.util.Log;

/**
 * The engine's error log.
 */
public final class DebugLog {
    public static final String TAG = "AndEngine";

    private DebugLog() {}

    public static void error(Throwable error) {
        // String.valueOf turns a null message into "null".
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
