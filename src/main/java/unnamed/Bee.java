package unnamed;

/**
 * A bee flying left and right, turning every 2 seconds.
 */
public class Bee extends Enemy {
    public Bee(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, LevelScene level) {
        super(scene, x, y, region, vbom, camera);
        createBody(world, 2, def);
    }

    @Override
    protected void act(float seconds) {
        swing(-2.0F, 0.0F, 2.0F);
    }
}
