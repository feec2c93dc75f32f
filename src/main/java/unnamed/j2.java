package unnamed;

import android.util.Log;

/** SDK logging and the null checks of its Kotlin parts. */
public final class j2 {
    private static final String TAG = "Ads";

    private j2() {
    }

    /** Warning log. */
    public static void R(String message) {
        Log.w(TAG, message);
    }

    /** Debug log. */
    public static void B(String message) {
        Log.d(TAG, message);
    }

    /** Null check of an expression's value. */
    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Null check of a parameter. */
    public static void f(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }
}
