package unnamed;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

/**
 * The level's Box2D world (jbox2d). Each update steps it by the seconds given, applies the body
 * changes asked for during the step, then moves the connected sprites onto their bodies.
 */
public class PhysicsWorld implements UpdateHandler {
    public final World world;
    public final ArrayList<BodyConnector> connectors = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public PhysicsWorld(Vector2 gravity) {
        world = new World(new Vec2(gravity.x, gravity.y));
    }

    @Override
    public void onUpdate(float seconds) {
        world.step(seconds, 8, 8);
        ArrayList<Runnable> changes = new ArrayList<>(pending);
        pending.clear();
        for (Runnable change : changes) {
            change.run();
        }
        for (BodyConnector connector : new ArrayList<>(connectors)) {
            connector.onUpdate(seconds);
        }
    }

    public void registerConnector(BodyConnector connector) {
        connectors.add(connector);
    }

    /**
     * Runs a body change now, or after the current step when the world is locked (inside a
     * contact callback), where Box2D does not allow it.
     */
    public void whenUnlocked(Runnable change) {
        if (world.isLocked()) {
            pending.add(change);
        } else {
            change.run();
        }
    }

    /** Drops the connectors and destroys every body. */
    public void dispose() {
        connectors.clear();
        pending.clear();
        Body body = world.getBodyList();
        while (body != null) {
            Body next = body.getNext();
            world.destroyBody(body);
            body = next;
        }
    }
}
