package unnamed;

/** Told when a status code changes. */
public interface StatusListener {
    void onStatusChanged(int status);
}
