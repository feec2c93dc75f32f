package unnamed;

/** Drops the current entry. */
public interface h2 {
    void clearCurrent();
}
