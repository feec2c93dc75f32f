package unnamed;

import android.content.Intent;
import android.util.Log;

/** Billing helper; an instance is a billing result with its response code. */
public final class BillingHelper {
    /** The response code for an error. */
    private static final int ERROR = 6;

    public final int responseCode;

    private BillingHelper(int a) {
        this.responseCode = a;
    }

    /** The billing result in the intent's extras under RESPONSE_CODE; an error for a null intent. */
    public static BillingHelper fromIntent(Intent intent, String tag) {
        if (intent == null) {
            logWarning(tag, "Got null intent!");
            return new BillingHelper(ERROR);
        }
        return new BillingHelper(intent.getIntExtra("RESPONSE_CODE", ERROR));
    }

    /** Warning log. */
    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
