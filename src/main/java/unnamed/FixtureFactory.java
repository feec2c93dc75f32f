package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;

/**
 * Makes fixture definitions and box bodies. Positions and sizes are in pixels, 32 to a world unit;
 * a box is placed by its centre.
 */
public final class FixtureFactory {
    public static final float PIXELS_PER_UNIT = 32.0F;

    private FixtureFactory() {}

    public static FixtureDef createFixtureDef(float density, float restitution, float friction, boolean isSensor, short category, short mask) {
        FixtureDef def = new FixtureDef();
        def.density = density;
        def.restitution = restitution;
        def.friction = friction;
        def.isSensor = isSensor;
        def.categoryBits = category;
        def.maskBits = mask;
        return def;
    }

    /** A static w x h box centred at (x, y). */
    public static Body createStaticBox(PhysicsWorld world, float x, float y, float w, float h, FixtureDef def) {
        return createBox(world, BodyType.STATIC, x, y, w, h, 0.0F, def);
    }

    /**
     * A box body of the sprite's scaled size at its position and rotation, carrying the sprite as
     * user data. Body types count from 1: 1 static, 2 kinematic, 3 dynamic.
     */
    public static Body createBody(PhysicsWorld world, Sprite sprite, int bodyType, FixtureDef def) {
        float angle = (float) Math.toRadians(-sprite.rotation);
        Body body = createBox(world, BodyType.values()[bodyType - 1], sprite.posX, sprite.posY, sprite.width * sprite.scaleX, sprite.height * sprite.scaleY, angle, def);
        body.userData = sprite;
        return body;
    }

    /**
     * createBody, with a connector that carries the sprite with the body (and turns it with the
     * body when rotate is set).
     */
    public static Body createConnectedBody(PhysicsWorld world, Sprite sprite, int bodyType, FixtureDef def, boolean rotate) {
        Body body = createBody(world, sprite, bodyType, def);
        world.registerConnector(new BodyConnector(sprite, body, true, rotate));
        return body;
    }

    private static Body createBox(PhysicsWorld world, BodyType type, float x, float y, float w, float h, float angle, FixtureDef def) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        bodyDef.position.set(x / PIXELS_PER_UNIT, y / PIXELS_PER_UNIT);
        bodyDef.angle = angle;
        Body body = new Body(world, world.world.createBody(bodyDef));
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(w / 2.0F / PIXELS_PER_UNIT, h / 2.0F / PIXELS_PER_UNIT);
        body.createFixture(def, shape);
        return body;
    }
}
