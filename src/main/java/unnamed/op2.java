package unnamed;

/** Receives a zm2. */
public interface op2 {
    void K0(zm2 value);
}
