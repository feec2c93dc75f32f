package unnamed;

/** The future whose value or exception is set from outside. */
public final class ui3<V> extends hp3<V> {
}
