package unnamed;

/**
 * A posted request step: runs the next entry with the response. next is null after the last
 * entry, and then there is nothing to run.
 */
public final class af implements Runnable {
    private final bf next;
    private final ze0 response;

    /** holder posted this step for request; kind 0 is the only kind. */
    public af(DispatchHolder holder, bf next, ze0 response, we0 request, int kind) {
        this.next = next;
        this.response = response;
    }

    @Override
    public void run() {
        if (next != null) {
            next.a(response);
        }
    }
}
