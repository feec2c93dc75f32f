package unnamed;

/**
 * A hazard going to and fro without gravity, turning every 2 seconds: kind 0 the sea bomb bobs
 * up and down, 1 the vertical bird flies up and down, 2 the saw runs left and right and cannot be
 * stomped.
 */
public class MovingHazard extends Enemy {
    public final int kind;

    public MovingHazard(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, int kind) {
        super(scene, x, y, region, vbom, camera);
        this.kind = kind;
        stompable = kind != 2;
        createBody(world, 2, def);
    }

    @Override
    protected void act(float seconds) {
        if (kind == 2) {
            swing(-3.0F, 0.0F, 2.0F);
        } else {
            swing(0.0F, kind == 0 ? 1.0F : 3.0F, 2.0F);
        }
    }
}
