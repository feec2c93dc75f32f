package unnamed;

/** The ads code's flags. */
public final class AdFlags {
    /** Whether request sessions record the response codes they see. */
    public static final Flag TRACK_RESPONSE_CODES = new Flag(Boolean.FALSE);

    private AdFlags() {}
}
