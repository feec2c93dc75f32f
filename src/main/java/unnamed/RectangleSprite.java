/*
 * A sprite sized by the given width and height; vbom is accepted but never passed on.
 */
package unnamed;

/**
 * A filled rectangle.
 */
public class RectangleSprite extends Sprite {
    public RectangleSprite(float x, float y, float width, float height, BufferManager vbom) {
        super(x, y, width, height);
    }
}
