package unnamed;

/** Mixes a cipher state for one block. */
public interface BlockMixer {
    void processBlock(byte[] input, byte[] output);
}
