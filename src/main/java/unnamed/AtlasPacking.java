package unnamed;

/**
 * How an atlas is packed: padding around the atlas, spacing between regions, padding of each
 * region, in pixels.
 */
public class AtlasPacking {
    public final int atlasPadding;
    public final int spacing;
    public final int regionPadding;

    public AtlasPacking(int atlasPadding, int spacing, int regionPadding) {
        this.atlasPadding = atlasPadding;
        this.spacing = spacing;
        this.regionPadding = regionPadding;
    }
}
