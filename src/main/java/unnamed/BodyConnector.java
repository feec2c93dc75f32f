package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Keeps a sprite on its body: after each physics step the sprite takes the body's position (in
 * pixels) and, if asked, its angle (Box2D turns counter-clockwise in radians, sprites clockwise in
 * degrees).
 */
public class BodyConnector implements UpdateHandler {
    public final Sprite sprite;
    public final Body body;
    public final boolean updatePosition;
    public final boolean updateRotation;

    public BodyConnector(Sprite sprite, Body body, boolean updatePosition, boolean updateRotation) {
        this.sprite = sprite;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    @Override
    public void onUpdate(float seconds) {
        if (updatePosition) {
            Vector2 position = body.getPosition();
            sprite.setPosition(position.x * FixtureFactory.PIXELS_PER_UNIT, position.y * FixtureFactory.PIXELS_PER_UNIT);
        }
        if (updateRotation) {
            sprite.setRotation((float) -Math.toDegrees(body.body.getAngle()));
        }
    }
}
