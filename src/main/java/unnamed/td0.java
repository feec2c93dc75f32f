package unnamed;

import android.util.Log;

/** Engine log. */
public final class td0 {
    private static final String TAG = "Engine";

    private td0() {
    }

    /** Warning. */
    public static void l(String message) {
        Log.w(TAG, message);
    }

    /** Error with its throwable. */
    public static void d(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
