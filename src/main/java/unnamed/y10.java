package unnamed;

/**
 * A sprite that moves one step of (stepX, stepY) pixels each time it runs its step (w0).
 */
public class y10 extends Sprite {
    public float stepX;
    public float stepY;

    public y10(float x, float y, float stepX, float stepY) {
        super(x, y);
        this.stepX = stepX;
        this.stepY = stepY;
    }

    public void w0() {
        setPosition(posX + stepX, posY + stepY);
    }
}
