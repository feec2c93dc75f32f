package unnamed;

import java.util.regex.Pattern;

/** One ad request session and the tracker of the response codes it sees. */
public final class AdRequestSession {
    /** An error message that names a response code; group 1 is the code. */
    public static final Pattern CODE_PATTERN = Pattern.compile("(?is).*response code:?\\s*(\\d+).*");

    public final RequestTracker tracker;

    public AdRequestSession(RequestTracker tracker) {
        this.tracker = tracker;
    }
}
