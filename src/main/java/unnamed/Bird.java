package unnamed;

/**
 * A bird flying level in moveDirection; its BirdTask turns it every 4 seconds.
 */
public class Bird extends Enemy {
    public Bird(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera) {
        super(scene, x, y, region, vbom, camera);
        createBody(world, 2, def);
    }

    @Override
    protected void act(float seconds) {
        body.setLinearVelocity(moveDirection * 3.0F, 0.0F);
        setFlippedHorizontal(moveDirection > 0);
    }
}
