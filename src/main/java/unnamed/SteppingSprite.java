package unnamed;

/**
 * A sprite that moves one step of (stepX, stepY) pixels each time it runs its step.
 */
public class SteppingSprite extends Sprite {
    public float stepX;
    public float stepY;

    public SteppingSprite(float x, float y, float stepX, float stepY) {
        super(x, y);
        this.stepX = stepX;
        this.stepY = stepY;
    }

    public void step() {
        setPosition(posX + stepX, posY + stepY);
    }
}
