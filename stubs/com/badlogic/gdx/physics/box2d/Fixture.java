// Stand-in for libGDX's Box2D Fixture wrapper, with the member the game calls, handing on to a
// jbox2d fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    public final org.jbox2d.dynamics.Fixture fixture;

    public Fixture(org.jbox2d.dynamics.Fixture fixture) {
        this.fixture = fixture;
    }

    /** Makes the fixture a sensor (reports contacts, no collision response) or solid again. */
    public void setSensor(boolean sensor) {
        fixture.setSensor(sensor);
    }
}
