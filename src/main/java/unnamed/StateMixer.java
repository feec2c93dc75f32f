package unnamed;

/** Mixes its state one block further. */
public interface StateMixer {
    void processBlock(byte[] input, byte[] output);
}
