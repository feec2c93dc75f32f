package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A sprite on a dynamic body (i0) in the level's physics world that goes back to its starting
 * height j0 (world units) when DispatchHolder's default callback runs.
 */
public class z00 extends Sprite {
    public final Body i0;
    public final float j0;

    public z00(float x, float y, float width, float height, PhysicsWorld world, FixtureDef fixture) {
        super(x, y, width, height);
        i0 = FixtureFactory.createConnectedBody(world, this, 3, fixture, false);
        j0 = y / FixtureFactory.PIXELS_PER_UNIT;
    }
}
