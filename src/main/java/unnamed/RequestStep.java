package unnamed;

/**
 * A posted request step: runs the next entry with the response. next is null after the last
 * entry, and then there is nothing to run.
 */
public final class RequestStep implements Runnable {
    private final RequestEntry next;
    private final StepResponse response;

    /** holder posted this step for request; kind 0 is the only kind. */
    public RequestStep(DispatchHolder holder, RequestEntry next, StepResponse response, StepRequest request, int kind) {
        this.next = next;
        this.response = response;
    }

    @Override
    public void run() {
        if (next != null) {
            next.run(response);
        }
    }
}
