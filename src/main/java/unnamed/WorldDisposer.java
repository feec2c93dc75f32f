package unnamed;

/**
 * Disposes a level's physics world; the level posts it to the UI thread.
 */
public class WorldDisposer implements Runnable {
    public final PhysicsWorld world;
    public final int kind;

    public WorldDisposer(PhysicsWorld world, int kind) {
        this.world = world;
        this.kind = kind;
    }

    @Override
    public void run() {
        world.dispose();
    }
}
