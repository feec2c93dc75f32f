/*
 * Writes warnings, and errors with their throwables, to the Android log under the Engine tag.
 */
package unnamed;

import android.util.Log;

/** Engine log. */
public final class EngineLog {
    private static final String TAG = "Engine";

    private EngineLog() {
    }

    /** Warning. */
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** Error with its throwable. */
    public static void error(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.e.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
