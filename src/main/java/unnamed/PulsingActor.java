package unnamed;

/**
 * A sprite that pulses once: told to start, it shows and grows from its size to twice it over its
 * duration, telling its listener at the start, at each frame and at the end.
 */
public class PulsingActor extends Sprite {
    public final float duration;
    public TimelineListener listener;
    public float elapsed;
    public boolean finished;
    public boolean pulsing;

    public PulsingActor(float x, float y, float width, float height, float duration) {
        super(x, y, width, height);
        this.duration = duration;
    }

    public void start() {
        listener.onStart();
    }

    @Override
    public void onUpdate(float seconds) {
        if (pulsing) {
            visible = true;
            elapsed = Math.min(elapsed + seconds, duration);
            setScale(1.0F + elapsed / duration);
            listener.onTick();
            if (elapsed >= duration) {
                finished = true;
                listener.onStop();
            }
        }
        super.onUpdate(seconds);
    }
}
