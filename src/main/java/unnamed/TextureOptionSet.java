package unnamed;

/**
 * How textures are sampled.
 */
public class TextureOptionSet {
    public static final TextureOptionSet SMOOTH = new TextureOptionSet(true);
    public final boolean smooth;

    public TextureOptionSet(boolean smooth) {
        this.smooth = smooth;
    }
}
