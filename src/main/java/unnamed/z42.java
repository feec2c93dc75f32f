package unnamed;

/** A value delivered to an ls2. */
public final class z42 {
}
