package unnamed;

/**
 * Refers to the stepping sprite (h0) whose hold DispatchHolder kind 12 releases.
 */
public class ix0 {
    public final y00 h0;

    public ix0(y00 h0) {
        this.h0 = h0;
    }
}
