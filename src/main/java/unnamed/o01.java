package unnamed;

/**
 * Texture options of the loader: f bilinear, h nearest.
 */
public class o01 {
    public static final o01 f = new o01(true);
    public static final o01 h = new o01(false);
    public final boolean bilinear;

    public o01(boolean bilinear) {
        this.bilinear = bilinear;
    }
}
