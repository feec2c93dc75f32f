package unnamed;

/** Drops the current entry. */
public interface CurrentClearer {
    void clearCurrent();
}
