package unnamed;

/**
 * A platform turning about its centre like a wheel on a motor, one radian a second.
 */
public class MotorPlatform extends Platform {
    public MotorPlatform(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Player player, int level) {
        this(x, y, 1.0F, region, vbom, world, def);
    }

    /** scaleX times as wide as its region, turning 1 / scaleX radians a second. */
    protected MotorPlatform(float x, float y, float scaleX, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def) {
        super(x, y, scaleX, region, vbom, world, def, 2);
        body.body.setAngularVelocity(1.0F / scaleX);
    }
}
