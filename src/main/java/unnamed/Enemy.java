package unnamed;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

import java.util.ArrayList;

import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.contacts.ContactEdge;

/**
 * An enemy or hazard of a level, on a body that carries it (or none). It wakes when the camera
 * comes within its width plus 64 pixels; the player's contacts with it go through
 * LevelScene.resolveEnemyCollision. A stomp or a knock-out ends it.
 */
public class Enemy extends ButtonSprite {
    public final LevelScene scene;
    public final Camera camera;
    public Body body;
    public boolean dying;
    public boolean harmless;
    public boolean hasShell;
    public boolean inactive = true;
    public boolean removeOnHit = true;
    public boolean shellSliding;
    public boolean stompable = true;
    public int moveDirection = -1;
    /** Seconds since it woke. */
    public float time;
    /** Whether the player overlapped it last frame (body-less hazards). */
    public boolean touched;

    public Enemy(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, Camera camera) {
        super(x, y, region, vbom);
        this.scene = scene;
        this.camera = camera != null ? camera : scene.camera;
    }

    /** Gives it a body of its size that carries it: type 1 static, 2 kinematic, 3 dynamic. */
    protected void createBody(PhysicsWorld world, int type, FixtureDef def) {
        body = FixtureFactory.createConnectedBody(world, this, type, def, false);
        body.body.setFixedRotation(true);
    }

    /** Flattened: shows its last frame, stops, and goes half a second later. A non-stompable one shrugs it off. */
    public void stomp() {
        if (!stompable) {
            return;
        }
        dying = true;
        tileIndex = getTileCount() - 1;
        if (body != null) {
            body.setLinearVelocity(0.0F, 0.0F);
            body.setActive(false);
        }
        registerUpdateHandler(new DelayTimer(0.5F, false, timer -> remove()));
    }

    /** Knocked out (star or projectile): thrown up towards the direction, upside down, and falls out through everything. */
    public void knockOut(int direction) {
        dying = true;
        if (body == null) {
            remove();
            return;
        }
        setRotation(180.0F);
        body.world.whenUnlocked(() -> {
            body.body.setType(BodyType.DYNAMIC);
            for (Fixture fixture : body.fixtures) {
                fixture.setSensor(true);
            }
            body.setLinearVelocity(direction * 3.0F, 10.0F);
        });
    }

    /** Leaves the level: hidden, body off, detached. */
    public void remove() {
        dying = true;
        visible = false;
        if (body != null) {
            body.setActive(false);
        }
        detachSelf();
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        if (dying) {
            if (posY < -100.0F) {
                remove();
            }
            return;
        }
        if (inactive) {
            inactive = Math.abs(posX - camera.getCenterX()) > camera.width / 2.0F + width + 64.0F;
        }
        if (!inactive) {
            time += seconds;
            act(seconds);
        }
    }

    /** Its behaviour each frame while awake and alive. */
    protected void act(float seconds) {}

    /** Whether a multiple of the period passed during the last seconds awake. */
    protected boolean every(float period, float seconds) {
        return (int) (time / period) != (int) ((time - seconds) / period);
    }

    /** Walks at the speed (world units a second) on its body, turning away from "enemy_obstacle" barriers it touches. */
    protected void walk(float speed) {
        for (Body other : touching(body)) {
            if ("enemy_obstacle".equals(other.userData)) {
                moveDirection = other.getPosition().x < body.getPosition().x ? 1 : -1;
            }
        }
        body.setLinearVelocity(moveDirection * speed, body.getLinearVelocity().y);
        setFlippedHorizontal(moveDirection > 0);
    }

    /** Moves its (kinematic) body at (vx, vy), reversing every turn seconds. */
    protected void swing(float vx, float vy, float turn) {
        int sign = (int) (time / turn) % 2 == 0 ? 1 : -1;
        body.setLinearVelocity(vx * sign, vy * sign);
    }

    /** For hazards without a body: resolves the player's contact when the player starts to overlap it. */
    protected void touchPlayer() {
        Player player = scene.player;
        boolean touch = player != null && player.collidesWith(this);
        if (touch && !touched) {
            LevelScene.resolveEnemyCollision(scene, player, this, false, false);
        }
        touched = touch;
    }

    /** The bodies whose fixtures touch the given body's now. */
    public static ArrayList<Body> touching(Body body) {
        ArrayList<Body> bodies = new ArrayList<>();
        for (ContactEdge edge = body.body.getContactList(); edge != null; edge = edge.next) {
            if (edge.contact.isTouching()) {
                bodies.add((Body) edge.other.getUserData());
            }
        }
        return bodies;
    }
}
