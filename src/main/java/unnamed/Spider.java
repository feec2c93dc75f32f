package unnamed;

/**
 * A spider going down and up its thread, turning every 2 seconds; kind 1, the white one, is
 * twice as fast.
 */
public class Spider extends Enemy {
    public final int kind;

    public Spider(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, int kind) {
        super(scene, x, y, region, vbom, camera);
        this.kind = kind;
        createBody(world, 2, def);
    }

    @Override
    protected void act(float seconds) {
        swing(0.0F, kind == 0 ? -1.5F : -3.0F, 2.0F);
    }
}
