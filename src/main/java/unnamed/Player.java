package unnamed;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.contacts.ContactEdge;

/**
 * The player: a dynamic body (its box, a head box and a foot sensor) that carries the sprite.
 * While moving it walks the way movingLeft says. Power states: 0 small, 1 big, 2 fire; the tiles
 * are its animation frames.
 */
public class Player extends ButtonSprite {
    /** Walking speed, world units a second. */
    public static final float SPEED = 7.0F;
    public static final float STAR_SECONDS = 10.0F;
    /** The upward speed of a jump, world units a second: about 3.6 units (117 pixels) high. */
    public static final float JUMP_SPEED = 16.0F;
    public final LevelScene scene;
    public final Camera camera;
    public final Body body;
    public final Fixture foot;
    public boolean dead;
    public boolean dying;
    public boolean facingLeft;
    public boolean inWater;
    public boolean invincible;
    public boolean moving;
    public boolean movingLeft;
    public int jumpCounter;
    public int powerState;

    public Player(LevelScene scene, float x, float y, BufferManager vbom, Camera camera, PhysicsWorld world, FixtureDef bodyDef, FixtureDef headDef, FixtureDef footDef, int powerState) {
        super(x, y, GameContext.INSTANCE.playerRegion, vbom);
        this.scene = scene;
        this.camera = camera;
        this.powerState = powerState;
        body = FixtureFactory.createConnectedBody(world, this, 3, bodyDef, false);
        body.body.setFixedRotation(true);
        // Never asleep, so a body moved by the level (restart, checkpoint) falls at once.
        body.body.setSleepingAllowed(false);
        body.createFixture(headDef, box(height / 2.0F));
        foot = body.createFixture(footDef, box(-height / 2.0F));
        playAnimation(powerState * 8);
    }

    /** A box 80% of the player's width and 8 pixels high, centred at the given height from its centre. */
    private PolygonShape box(float offsetY) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width * 0.4F / FixtureFactory.PIXELS_PER_UNIT, 4.0F / FixtureFactory.PIXELS_PER_UNIT, new Vec2(0.0F, offsetY / FixtureFactory.PIXELS_PER_UNIT), 0.0F);
        return shape;
    }

    public Body getBody() {
        return body;
    }

    public int getPowerLevel() {
        return powerState;
    }

    public void startMoving() {
        facingLeft = movingLeft;
        setFlippedHorizontal(facingLeft);
        body.setLinearVelocity(movingLeft ? -SPEED : SPEED, body.getLinearVelocity().y);
    }

    public void stopMoving() {
        moving = false;
        body.setLinearVelocity(0.0F, body.getLinearVelocity().y);
    }

    /** Jumps, with the jump sound, when its foot stands on something. */
    public void jump() {
        if (!dead && onGround()) {
            jumpCounter++;
            body.setLinearVelocity(body.getLinearVelocity().x, JUMP_SPEED);
            SoundEffect sound = scene.gameContext.jumpSound;
            if (sound != null) {
                sound.play();
            }
        }
    }

    /** Bounces up off a stomped enemy. */
    public void bounce() {
        body.setLinearVelocity(body.getLinearVelocity().x, 12.0F);
    }

    /** A power-up raises the power state one step, up to the given level: a flower needs the mushroom's step first. */
    public void powerUp(int level) {
        if (powerState < level) {
            powerState++;
            playAnimation(powerState * 8);
        }
    }

    /** Star power: invincible, with the star sound, for STAR_SECONDS. */
    public void startStarPower() {
        invincible = true;
        SoundEffect sound = scene.gameContext.starSound;
        if (sound != null) {
            sound.play();
        }
        registerUpdateHandler(new DelayTimer(STAR_SECONDS, false, timer -> {
            invincible = false;
            if (sound != null) {
                sound.stop();
            }
        }));
    }

    /** Shows the animation that starts at the frame. */
    public void playAnimation(int frame) {
        tileIndex = frame;
    }

    /** The animation of a change of state: 8 is the hurt one, which takes the player back to power 0. */
    public void playStateAnimation(int frame) {
        if (frame == 8) {
            powerState = 0;
        }
        playAnimation(frame);
    }

    /** Puts the camera into the area from startX to endX (a bonus area) and shows the area's background. */
    public void warpTo(LevelScene level, float startX, float endX) {
        level.layerBase.visible = true;
        camera.setBounds(startX, endX, camera.boundsMaxY);
        syncCamera();
    }

    /** The camera centres on the player and follows it. */
    public void syncCamera() {
        camera.chaseEntity = this;
        camera.setCenter(posX, posY);
    }

    /** Back at a checkpoint after a death: the appearing animation. */
    public void restoreCheckpoint() {
        playStateAnimation(24);
    }

    /** Whether its box and the enemy's overlap or touch (2 pixels of slack). */
    public boolean collidesWith(Enemy enemy) {
        return overlaps(enemy.posX, enemy.posY, enemy.width * enemy.scaleX, enemy.height * enemy.scaleY, 2.0F);
    }

    /** Whether the foot sensor touches something (ground, a platform, a block). */
    public boolean onGround() {
        for (ContactEdge edge = body.body.getContactList(); edge != null; edge = edge.next) {
            if (edge.contact.isTouching() && (edge.contact.getFixtureA() == foot.fixture || edge.contact.getFixtureB() == foot.fixture)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks while moving. Landing allows the next stomp and ends the jump count; falling below the
     * level kills.
     */
    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        if (dead) {
            return;
        }
        if (moving) {
            body.setLinearVelocity(movingLeft ? -SPEED : SPEED, body.getLinearVelocity().y);
        }
        if (onGround()) {
            scene.canStomp = true;
            jumpCounter = 0;
        }
        if (posY < -height) {
            scene.killPlayer(false, false);
        }
    }
}
