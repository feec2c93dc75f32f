package unnamed;

/**
 * A motor platform twice as wide, turning half as fast.
 */
public class BigMotorPlatform extends MotorPlatform {
    public BigMotorPlatform(float x, float y, int level, Camera camera, PhysicsWorld world, FixtureDef def, Player player, LevelScene scene, LevelScene owner, TextureRegion region, BufferManager vbom) {
        super(x, y, 2.0F, region, vbom, world, def);
    }
}
