package unnamed;

/**
 * A sign pointing the way.
 */
public class ArrowSign extends BackgroundSprite {
    public ArrowSign(float x, float y, TextureRegion region, BufferManager vbom) {
        super(x, y, region, vbom);
    }
}
