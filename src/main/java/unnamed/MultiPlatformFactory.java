package unnamed;

/**
 * Builds a lift over a map object: five platforms spaced evenly up its height, rising at 2 world
 * units a second and going back to the bottom once past the top.
 */
public class MultiPlatformFactory {
    public final int kind;

    public MultiPlatformFactory(int kind) {
        this.kind = kind;
    }

    public Platform[] create(MapObject object, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, Player player, int level) {
        float x = object.getX() + object.getWidth() / 2.0F;
        float bottom = 704 - object.getY() - object.getHeight();
        float step = object.getHeight() / 5.0F;
        Platform[] platforms = new Platform[5];
        for (int index = 0; index < 5; index++) {
            Platform platform = new Platform(x, bottom + index * step, 1.0F, region, vbom, world, def, 2);
            platform.speedY = 2.0F;
            platform.wrapBottom = bottom;
            platform.wrapTop = bottom + object.getHeight();
            platforms[index] = platform;
        }
        return platforms;
    }
}
