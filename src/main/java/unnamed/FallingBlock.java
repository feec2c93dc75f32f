package unnamed;

/**
 * A block hanging still (its body off) that falls once the player passes beneath it. It cannot
 * be stomped.
 */
public class FallingBlock extends Enemy {
    public boolean falling;

    public FallingBlock(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera) {
        super(scene, x, y, region, vbom, camera);
        stompable = false;
        createBody(world, 3, def);
        body.setActive(false);
    }

    @Override
    protected void act(float seconds) {
        Player player = scene.player;
        if (!falling && Math.abs(player.posX - posX) < width && player.posY < posY) {
            falling = true;
            body.setActive(true);
        }
    }
}
