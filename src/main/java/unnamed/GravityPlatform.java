package unnamed;

/**
 * A platform hanging still until the player stands on it, then sinking at 4 world units a second.
 */
public class GravityPlatform extends Platform {
    public final LevelScene scene;

    public GravityPlatform(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, Player player, int level) {
        super(x, y, 1.0F, region, vbom, world, def, 2);
        this.scene = scene;
    }

    @Override
    public void onUpdate(float seconds) {
        Player player = scene.player;
        if (speedY == 0.0F && Enemy.touching(body).contains(player.body) && player.posY > posY) {
            speedY = -4.0F;
        }
        super.onUpdate(seconds);
    }
}
