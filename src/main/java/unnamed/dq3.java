package unnamed;

/** Told when an operation failed. */
public interface dq3 {
    void onError(Throwable th);
}
