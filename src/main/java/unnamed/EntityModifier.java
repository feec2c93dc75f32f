package unnamed;

/**
 * Changes an entity over a number of seconds and calls its callback when done.
 */
public class EntityModifier {
    public final float duration;
    public final ModifierCallback callback;
    public float elapsed;
    public boolean finished;

    public EntityModifier(float duration, ModifierCallback callback) {
        this.duration = duration;
        this.callback = callback;
    }

    /**
     * Advances by the given seconds and returns the seconds left over past the end.
     */
    public float update(float seconds, Sprite target) {
        if (finished) {
            return seconds;
        }
        float used = Math.min(seconds, duration - elapsed);
        elapsed += used;
        apply(target, duration <= 0.0F ? 1.0F : elapsed / duration);
        if (elapsed >= duration) {
            finished = true;
            if (callback != null) {
                callback.onModifierFinished(this, target);
            }
        }
        return seconds - used;
    }

    /**
     * Sets the target to the given progress, from 0 to 1.
     */
    protected void apply(Sprite target, float progress) {}

    public void reset() {
        elapsed = 0.0F;
        finished = false;
    }
}
