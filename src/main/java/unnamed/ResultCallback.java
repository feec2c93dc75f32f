package unnamed;

/** Told how an asynchronous result ended: its value, or the error it failed with. */
public interface ResultCallback {
    void handle(Object value);

    void onError(Throwable error);
}
