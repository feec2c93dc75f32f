package unnamed;

import android.net.ParseException;

/** Checks of parsed data. */
public final class ParseChecks {
    private ParseChecks() {}

    /** Throws a ParseException with the message when the condition does not hold. */
    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new ParseException(message);
        }
    }
}
