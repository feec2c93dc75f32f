package unnamed;

/**
 * Calls its callback once after the given seconds, or every time that many seconds pass when it
 * repeats.
 */
public class DelayTimer implements UpdateHandler {
    public final float seconds;
    public final boolean repeat;
    public final ActionCallback callback;
    public float elapsed;
    public boolean done;

    public DelayTimer(float seconds, boolean repeat, ActionCallback callback) {
        this.seconds = seconds;
        this.repeat = repeat;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float delta) {
        if (done) {
            return;
        }
        elapsed += delta;
        if (elapsed >= seconds) {
            if (repeat) {
                elapsed -= seconds;
            } else {
                done = true;
            }
            callback.onAction(this);
        }
    }
}
