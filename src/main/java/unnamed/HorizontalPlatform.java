package unnamed;

/**
 * A platform going right and left, turning every 4 seconds; speed is in tenths of a world unit a
 * second.
 */
public class HorizontalPlatform extends Platform {
    public HorizontalPlatform(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, Player player, float speed, int level) {
        super(x, y, 1.0F, region, vbom, world, def, 2);
        speedX = speed / 10.0F;
        turnX = 4.0F;
    }
}
