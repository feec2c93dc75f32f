package unnamed;

/** A response's code and the time it came. */
public final class ResponseDetails {
    public final int code;
    public final long timestamp;

    public ResponseDetails(int code, long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }
}
