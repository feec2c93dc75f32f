package unnamed;

/**
 * A snowman standing on a static body of ground, turned towards the player.
 */
public class Snowman extends Enemy {
    public Snowman(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, Player player, LevelScene level) {
        super(scene, x, y, region, vbom, camera);
        createBody(world, 1, def);
    }

    @Override
    protected void act(float seconds) {
        setFlippedHorizontal(scene.player.posX > posX);
    }
}
