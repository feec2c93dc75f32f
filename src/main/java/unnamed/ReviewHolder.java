package unnamed;

/**
 * The in-app review state: the client asked for the review flow and the review info it answered.
 */
public final class ReviewHolder {
    public static ReviewClient reviewClient;
    public static Object reviewInfo;

    private ReviewHolder() {}
}
