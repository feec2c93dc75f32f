package unnamed;

/**
 * A sprite showing a whole region, at the region's size or at a given one.
 */
public class BackgroundSprite extends Sprite {
    public final TextureRegion region;

    public BackgroundSprite(float x, float y, TextureRegion region, BufferManager vbom) {
        this(x, y, region.width(), region.getHeight(), region, vbom);
    }

    public BackgroundSprite(float x, float y, float width, float height, TextureRegion region, BufferManager vbom) {
        super(x, y, width, height);
        this.region = region;
    }

    public BackgroundSprite(float x, float y, float width, float height, TextureRegion region, BufferManager vbom, int kind) {
        this(x, y, width, height, region, vbom);
    }
}
