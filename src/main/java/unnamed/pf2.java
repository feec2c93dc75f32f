package unnamed;

/** Runs tasks. */
public interface pf2 {
    void c(Runnable task);
}
