package unnamed;

/** An entry in a RequestQueue: its request, run with a response when its turn comes. */
public abstract class RequestEntry {
    public final StepRequest request;

    protected RequestEntry(StepRequest b) {
        this.request = b;
    }

    public abstract void run(StepResponse response);
}
