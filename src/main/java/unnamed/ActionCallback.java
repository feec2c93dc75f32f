package unnamed;

/**
 * Called by a DelayTimer when its time is up.
 */
public interface ActionCallback {
    void onAction(DelayTimer timer);
}
