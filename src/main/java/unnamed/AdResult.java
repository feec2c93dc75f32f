package unnamed;

/** The result of an ad request: the response it got. */
public final class AdResult {
    public final AdResponse response;

    public AdResult(AdResponse response) {
        this.response = response;
    }
}
