package unnamed;

/** A request in a RequestQueue. */
public final class StepRequest {
}
