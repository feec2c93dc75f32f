package unnamed;

/**
 * A still item without a body: a coin, taken when the player overlaps it (one coin and 50
 * points), or a fireball hazard, resolved when the player starts to overlap it.
 */
public class StaticItem extends Enemy {
    public final boolean coin;

    /** A coin. */
    public StaticItem(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom) {
        super(scene, x, y, region, vbom, null);
        coin = true;
        harmless = true;
    }

    /** A fireball. */
    public StaticItem(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, Camera camera) {
        super(scene, x, y, region, vbom, camera);
        coin = false;
        stompable = false;
    }

    @Override
    protected void act(float seconds) {
        if (!coin) {
            touchPlayer();
        } else if (scene.player.collidesWith(this) && !scene.player.dead) {
            collectCoin(scene, 50);
            remove();
        }
    }

    /** One coin more, with its points and the coin sound: a pickup, or a coin a block gives. */
    static void collectCoin(LevelScene scene, int points) {
        scene.coins++;
        scene.refreshCoinsText();
        scene.addScore(points);
        scene.registerUpdateHandler(new DelayTimer(0.0F, false, new DispatchHolder(scene.player, 6)));
    }
}
