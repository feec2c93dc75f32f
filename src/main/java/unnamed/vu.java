package unnamed;

/** Steps through a list of requests: moves on to the next one, or drops what is pending. */
public interface vu {
    void cancelPending(we0 request, ze0 response);

    void scheduleNext(we0 request, ze0 response);
}
