package unnamed;

/**
 * One layer of a parallax background and how fast it moves against the camera.
 */
public class ParallaxPart {
    public final float factor;
    public final Sprite sprite;
    public final float baseX;

    public ParallaxPart(float factor, Sprite sprite) {
        this.factor = factor;
        this.sprite = sprite;
        baseX = sprite.posX;
    }
}
