package unnamed;

/**
 * A walking (or swimming) enemy: kind 0 worm, 1 hedgehog and 4 crab walk and turn at barriers,
 * 2 the flying fish leaps every 3 seconds, 3 the sea fish swims straight on without gravity.
 */
public class Walker extends Enemy {
    private static final float[] SPEEDS = {1.5F, 2.5F, 2.0F, 2.0F, 1.0F};
    public final int kind;

    public Walker(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, int kind) {
        super(scene, x, y, region, vbom, camera);
        this.kind = kind;
        createBody(world, kind == 3 ? 2 : 3, def);
    }

    @Override
    protected void act(float seconds) {
        if (kind == 2) {
            if (every(3.0F, seconds)) {
                body.setLinearVelocity(moveDirection * SPEEDS[kind], 14.0F);
            }
        } else if (kind == 3) {
            body.setLinearVelocity(moveDirection * SPEEDS[kind], 0.0F);
        } else {
            walk(SPEEDS[kind]);
        }
    }
}
