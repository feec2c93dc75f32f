package unnamed;

/**
 * A sprite showing one tile of a tiled region at a time.
 */
public class ButtonSprite extends Sprite {
    public final TextureRegion region;
    public int tileIndex;

    public ButtonSprite(float x, float y, TextureRegion region, BufferManager vbom) {
        super(x, y, region.getTileWidth(), region.getTileHeight());
        this.region = region;
    }

    public ButtonSprite(float x, float y, TextureRegion region, BufferManager vbom, int kind) {
        this(x, y, region, vbom);
    }

    public int getTileCount() {
        return region.getTileCount();
    }
}
