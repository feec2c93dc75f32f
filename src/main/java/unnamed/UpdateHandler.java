package unnamed;

/**
 * Anything the engine advances each frame: timers, the physics world, entities and scenes.
 */
public interface UpdateHandler {
    void onUpdate(float seconds);
}
