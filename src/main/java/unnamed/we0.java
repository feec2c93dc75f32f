package unnamed;

/** A request in a cf list. */
public final class we0 {
}
