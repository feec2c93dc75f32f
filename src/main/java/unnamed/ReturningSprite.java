package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A sprite on a dynamic body in the level's physics world that goes back to its starting
 * height startY (world units) when DispatchHolder's default callback runs.
 */
public class ReturningSprite extends Sprite {
    public final Body body;
    public final float startY;

    public ReturningSprite(float x, float y, float width, float height, PhysicsWorld world, FixtureDef fixture) {
        super(x, y, width, height);
        body = FixtureFactory.createConnectedBody(world, this, 3, fixture, false);
        startY = y / FixtureFactory.PIXELS_PER_UNIT;
    }
}
