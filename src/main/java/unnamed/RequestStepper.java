package unnamed;

/** Steps through a list of requests: moves on to the next one, or drops what is pending. */
public interface RequestStepper {
    void cancelPending(StepRequest request, StepResponse response);

    void scheduleNext(StepRequest request, StepResponse response);
}
