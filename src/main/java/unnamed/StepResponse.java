package unnamed;

/** The response the next request step runs with. */
public final class StepResponse {
}
