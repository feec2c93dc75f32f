package unnamed;

/**
 * The loading image of the loading scene.
 */
public class LoadingImage extends BackgroundSprite {
    public LoadingImage(TextureRegion region, BufferManager vbom) {
        super(600.0F, 360.0F, region, vbom);
    }

    /**
     * Detaches the image.
     */
    public void detachImage() {
        detachSelf();
    }

    /**
     * Disposes the image.
     */
    public void disposeImage() {
        dispose();
    }
}
