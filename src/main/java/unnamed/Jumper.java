package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A jumper: a sprite on a dynamic body in the level's physics world. jumpDirection is the way it
 * jumps (-1 left, 1 right); jumpDue is set while a jump is due and cleared once it jumps.
 */
public class Jumper extends Sprite {
    public final Body body;
    public float jumpDirection = -1.0F;
    public boolean jumpDue;

    public Jumper(float x, float y, float width, float height, PhysicsWorld world, FixtureDef fixture) {
        super(x, y, width, height);
        body = FixtureFactory.createConnectedBody(world, this, 3, fixture, false);
    }
}
