package unnamed;

/**
 * A SteppingSprite that runs its step every frame while running is set, except while held.
 */
public class AutoSteppingSprite extends SteppingSprite {
    public boolean running;
    public boolean held;

    public AutoSteppingSprite(float x, float y, float stepX, float stepY) {
        super(x, y, stepX, stepY);
    }

    @Override
    public void onUpdate(float seconds) {
        if (running && !held) {
            step();
        }
        super.onUpdate(seconds);
    }
}
