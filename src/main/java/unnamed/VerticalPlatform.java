package unnamed;

/**
 * A platform going up and down, turning every 4 seconds; speed is in tenths of a world unit a
 * second.
 */
public class VerticalPlatform extends Platform {
    public VerticalPlatform(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, Player player, float speed, int level) {
        super(x, y, 1.0F, region, vbom, world, def, 2);
        speedY = speed / 10.0F;
        turnY = 4.0F;
    }
}
