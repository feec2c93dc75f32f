package unnamed;

import android.util.Log;

/** SDK logging and the null checks of its Kotlin parts. */
public final class SdkUtil {
    private static final String TAG = "Ads";

    private SdkUtil() {
    }

    /** Warning log. */
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** Debug log. */
    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /** Null check of an expression's value. */
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Null check of a parameter. */
    public static void checkParameterNotNull(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }
}
