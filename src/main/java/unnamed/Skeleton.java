package unnamed;

/**
 * A skeleton walking towards the player, at 1 + type world units a second. A stomp drops it in a
 * harmless heap (its last frame) for 3 seconds, then it gets up; only a knock-out ends it.
 */
public class Skeleton extends Enemy {
    public final int type;

    public Skeleton(float x, float y, int type, Camera camera, PhysicsWorld world, FixtureDef def, Player player, LevelScene scene, LevelScene level, TextureRegion region, BufferManager vbom) {
        super(scene, x, y, region, vbom, camera);
        this.type = type;
        removeOnHit = false;
        createBody(world, 3, def);
    }

    @Override
    public void stomp() {
        harmless = true;
        tileIndex = getTileCount() - 1;
        registerUpdateHandler(new DelayTimer(3.0F, false, timer -> {
            harmless = false;
            tileIndex = 0;
        }));
    }

    @Override
    protected void act(float seconds) {
        if (harmless) {
            body.setLinearVelocity(0.0F, body.getLinearVelocity().y);
        } else {
            moveDirection = scene.player.posX < posX ? -1 : 1;
            walk(1.0F + type);
        }
    }
}
