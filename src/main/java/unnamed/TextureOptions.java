/*
 * Two shared presets cover the filtering choice: BILINEAR sets bilinear to true and NEAREST sets
 * it to false.
 */
package unnamed;

/**
 * Texture options of the loader.
 */
public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions(true);
    public static final TextureOptions NEAREST = new TextureOptions(false);
    public final boolean bilinear;

    public TextureOptions(boolean bilinear) {
        this.bilinear = bilinear;
    }
}
