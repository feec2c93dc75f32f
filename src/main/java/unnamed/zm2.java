package unnamed;

/** A value delivered to an op2. */
public final class zm2 {
}
