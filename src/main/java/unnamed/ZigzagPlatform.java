package unnamed;

/**
 * A platform rising from the bottom of the level in a zigzag (its sideways way turns every
 * 2 seconds), back to the bottom once past the top.
 */
public class ZigzagPlatform extends Platform {
    public ZigzagPlatform(LevelScene scene, float x, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, Player player, int level) {
        super(x, 0.0F, 1.0F, region, vbom, world, def, 2);
        speedX = 2.0F;
        turnX = 2.0F;
        speedY = 2.0F;
        wrapTop = 720.0F;
    }
}
