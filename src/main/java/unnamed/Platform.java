package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A moving platform on a body that carries it (position and angle). It moves at (speedX, speedY)
 * world units a second; each axis with a turn time reverses every that many seconds, and with
 * wrapTop set it goes back down to wrapBottom (pixels) once above wrapTop.
 */
public class Platform extends ButtonSprite {
    public final Body body;
    public float speedX;
    public float speedY;
    public float turnX;
    public float turnY;
    public float wrapBottom;
    public float wrapTop;
    public float time;

    /** Drawn scaleX times as wide as its region, on a body of type 1 static, 2 kinematic or 3 dynamic. */
    public Platform(float x, float y, float scaleX, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, int type) {
        super(x, y, region, vbom);
        setScale(scaleX, 1.0F);
        body = FixtureFactory.createConnectedBody(world, this, type, def, true);
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        time += seconds;
        if (wrapTop > 0.0F && posY > wrapTop) {
            body.setPosition(body.getPosition().x, wrapBottom / FixtureFactory.PIXELS_PER_UNIT);
        }
        float vx = turnX > 0.0F && (int) (time / turnX) % 2 == 1 ? -speedX : speedX;
        float vy = turnY > 0.0F && (int) (time / turnY) % 2 == 1 ? -speedY : speedY;
        body.setLinearVelocity(vx, vy);
    }
}
