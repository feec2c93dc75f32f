package unnamed;

/**
 * The loading image of the loading scene.
 */
public class w90 extends BackgroundSprite {
    public w90(TextureRegion region, BufferManager vbom) {
        super(600.0F, 360.0F, region, vbom);
    }

    /**
     * Detaches the image.
     */
    public void M() {
        detachSelf();
    }

    /**
     * Disposes the image.
     */
    public void a() {
        dispose();
    }
}
