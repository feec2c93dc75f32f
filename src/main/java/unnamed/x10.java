package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A jumper: a sprite on a dynamic body (j0) in the level's physics world. L0 is the way it jumps
 * (-1 left, 1 right); M0 is set while a jump is due and cleared once it jumps.
 */
public class x10 extends Sprite {
    public final Body j0;
    public float L0 = -1.0F;
    public boolean M0;

    public x10(float x, float y, float width, float height, PhysicsWorld world, FixtureDef fixture) {
        super(x, y, width, height);
        j0 = FixtureFactory.createConnectedBody(world, this, 3, fixture, false);
    }
}
