package unnamed;

/**
 * A frog that jumps ahead in moveDirection every 2 seconds. Its fixture lets it pass barriers.
 */
public class Frog extends Enemy {
    public Frog(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, LevelScene level) {
        super(scene, x, y, region, vbom, camera);
        createBody(world, 3, def);
    }

    @Override
    protected void act(float seconds) {
        if (every(2.0F, seconds)) {
            body.setLinearVelocity(moveDirection * 3.0F, 12.0F);
        }
    }
}
