package unnamed;

/**
 * An octopus that sinks and swims up in a burst every 2 seconds.
 */
public class Octopus extends Enemy {
    public Octopus(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera) {
        super(scene, x, y, region, vbom, camera);
        createBody(world, 3, def);
    }

    @Override
    protected void act(float seconds) {
        if (every(2.0F, seconds)) {
            body.setLinearVelocity(0.0F, 7.0F);
        }
    }
}
