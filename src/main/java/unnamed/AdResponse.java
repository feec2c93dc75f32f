package unnamed;

/** An ad server response. */
public final class AdResponse {
    public final ResponseDetails details;

    public AdResponse(ResponseDetails details) {
        this.details = details;
    }
}
