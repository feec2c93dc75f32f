package unnamed;

import android.content.Intent;
import android.util.Log;

/** Billing helper; an instance is a billing result, a its response code. */
public final class x13 {
    /** The response code for an error. */
    private static final int ERROR = 6;

    public final int a;

    private x13(int a) {
        this.a = a;
    }

    /** The billing result in the intent's extras under RESPONSE_CODE; an error for a null intent. */
    public static x13 c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return new x13(ERROR);
        }
        return new x13(intent.getIntExtra("RESPONSE_CODE", ERROR));
    }

    /** Warning log. */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
