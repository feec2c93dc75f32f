package unnamed;

/**
 * A region holding a whole background image.
 */
public class ImageRegion extends TextureRegion {
    public ImageRegion(Texture texture, String name, float width, float height) {
        super(texture, name, width, height, 1, 1);
    }
}
