package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * The boss: a tiled sprite on a dynamic body in the level's physics world, with the attack power
 * and animation of its current phase. The sprite shows where the body is, except while a modifier
 * moves the sprite (its flight), when the body follows the sprite instead (StepAction kind 2).
 */
public class BossActor extends ButtonSprite {
    public final Body body;
    public int phase;
    public int attackPower;
    public long[] frameDurations;
    public int frameCount;

    public BossActor(float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef fixture) {
        super(x, y, region, vbom);
        body = FixtureFactory.createBody(world, this, 3, fixture);
    }

    /**
     * Loops through the first frames, one for each duration (milliseconds), starting at frame 0.
     * The game passes no listener.
     */
    public void playAnimation(long[] durations, Object listener) {
        frameDurations = durations;
        frameCount = durations.length;
        frameTime = 0.0F;
        tileIndex = 0;
    }

    @Override
    public void onUpdate(float seconds) {
        if (modifiers.isEmpty()) {
            Vector2 position = body.getPosition();
            setPosition(position.x * FixtureFactory.PIXELS_PER_UNIT, position.y * FixtureFactory.PIXELS_PER_UNIT);
        }
        if (frameCount > 0) {
            frameTime += seconds;
            while (nextFrame(frameDurations[tileIndex] / 1000.0F, frameCount)) {}
        }
        super.onUpdate(seconds);
    }
}
