package unnamed;

/** Mixes a cipher state for one block. */
public interface zs1 {
    void processBlock(byte[] input, byte[] output);
}
