package unnamed;

/**
 * A region holding one parallax layer of the level's background.
 */
public class LayerRegion extends TextureRegion {
    public LayerRegion(Texture texture, String name, float width, float height) {
        super(texture, name, width, height, 1, 1);
    }
}
