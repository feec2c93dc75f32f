package unnamed;

/**
 * A cactus standing still on a static body; the level makes it unstompable.
 */
public class Cactus extends Enemy {
    public Cactus(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, LevelScene level) {
        super(scene, x, y, region, vbom, camera);
        createBody(world, 1, def);
    }
}
