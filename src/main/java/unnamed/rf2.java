package unnamed;

/** Provides a value. */
public interface rf2 {
    Object get();
}
