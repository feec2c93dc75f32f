package unnamed;

/**
 * A sprite showing one tile of a tiled region at a time.
 */
public class ButtonSprite extends Sprite {
    public final TextureRegion region;
    public int tileIndex;
    /** Seconds the shown frame has been shown, for the sprites that animate. */
    public float frameTime;

    public ButtonSprite(float x, float y, TextureRegion region, BufferManager vbom) {
        super(x, y, region.getTileWidth(), region.getTileHeight());
        this.region = region;
    }

    public ButtonSprite(float x, float y, TextureRegion region, BufferManager vbom, int kind) {
        this(x, y, region, vbom);
    }

    /**
     * Once the shown frame has had its seconds, shows the next of the first count frames (the
     * first after the last); true when it did.
     */
    protected boolean nextFrame(float frameSeconds, int count) {
        if (frameTime < frameSeconds) {
            return false;
        }
        frameTime -= frameSeconds;
        tileIndex = (tileIndex + 1) % count;
        return true;
    }

    public int getTileCount() {
        return region.getTileCount();
    }
}
