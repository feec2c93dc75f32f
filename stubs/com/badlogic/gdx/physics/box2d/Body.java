// Stand-in for libGDX's Box2D Body wrapper, with the members the game calls, handing on to a
// jbox2d body. The jbox2d body's user data points back at this wrapper; the game's own user data
// (a sprite or a tag) is the field userData.
package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;

import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;

import unnamed.FixtureDef;
import unnamed.PhysicsWorld;
import unnamed.Vector2;

public class Body {
    public final PhysicsWorld world;
    public final org.jbox2d.dynamics.Body body;
    /** User data: the sprite the body carries, or a tag such as "enemy_obstacle". */
    public Object userData;
    /** The body's fixtures, in the order they were made. */
    public final ArrayList<Fixture> fixtures = new ArrayList<>();

    public Body(PhysicsWorld world, org.jbox2d.dynamics.Body body) {
        this.world = world;
        this.body = body;
        body.setUserData(this);
    }

    /** Adds a fixture of the given shape with the definition's material and filter. */
    public Fixture createFixture(FixtureDef def, Shape shape) {
        org.jbox2d.dynamics.FixtureDef box2dDef = new org.jbox2d.dynamics.FixtureDef();
        box2dDef.shape = shape;
        box2dDef.density = def.density;
        box2dDef.friction = def.friction;
        box2dDef.restitution = def.restitution;
        box2dDef.isSensor = def.isSensor;
        box2dDef.filter.categoryBits = def.categoryBits & 0xFFFF;
        box2dDef.filter.maskBits = def.maskBits & 0xFFFF;
        Fixture fixture = new Fixture(body.createFixture(box2dDef));
        fixtures.add(fixture);
        return fixture;
    }

    public ArrayList<Fixture> getFixtureList() {
        return fixtures;
    }

    /** Linear velocity, in world units per second. */
    public Vector2 getLinearVelocity() {
        Vec2 velocity = body.getLinearVelocity();
        return new Vector2(velocity.x, velocity.y);
    }

    /** Position, in world units. */
    public Vector2 getPosition() {
        Vec2 position = body.getPosition();
        return new Vector2(position.x, position.y);
    }

    public boolean isActive() {
        return body.isActive();
    }

    /** Sets the body active or not; during a world step this waits until the step ends. */
    public void setActive(boolean active) {
        world.whenUnlocked(() -> body.setActive(active));
    }

    public void setLinearVelocity(float x, float y) {
        body.setLinearVelocity(new Vec2(x, y));
    }

    public void setLinearVelocity(Vector2 velocity) {
        setLinearVelocity(velocity.x, velocity.y);
    }

    /** Moves the body to (x, y) in world units, keeping its angle. */
    public void setPosition(float x, float y) {
        setTransform(new Vector2(x, y), body.getAngle());
    }

    /** Sets position (world units) and angle (radians); during a world step this waits until the step ends. */
    public void setTransform(Vector2 position, float angle) {
        world.whenUnlocked(() -> body.setTransform(new Vec2(position.x, position.y), angle));
    }

    public void setUserData(String data) {
        userData = data;
    }
}
