package unnamed;

/** Told which owner its entry became current in. */
public interface ai2 {
    void p0(q93 owner);
}
