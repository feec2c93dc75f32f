package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.contacts.Contact;

/**
 * The level's contact listener. Kind 7 hands each new contact between the player and an enemy
 * to LevelScene.resolveEnemyCollision, as a first hit. faceDown is set when the player's centre
 * is below the enemy's, so the enemy has come down onto the player (no stomp, no hurt).
 */
public class LevelContactListener implements ContactListener {
    public final LevelScene scene;
    public final int kind;

    public LevelContactListener(LevelScene scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public void beginContact(Contact contact) {
        switch (kind) {
            case 7: {
                Object first = spriteOf(contact.getFixtureA());
                Object second = spriteOf(contact.getFixtureB());
                if (first instanceof Enemy && second instanceof Player) {
                    Object swap = first;
                    first = second;
                    second = swap;
                }
                if (first instanceof Player && second instanceof Enemy) {
                    Player player = (Player) first;
                    Enemy enemy = (Enemy) second;
                    boolean faceDown = player.posY < enemy.posY;
                    LevelScene.resolveEnemyCollision(scene, player, enemy, faceDown, true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void endContact(Contact contact) {}

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {}

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {}

    /** The game's user data of the fixture's body: the wrapper's f, or the raw user data. */
    private static Object spriteOf(Fixture fixture) {
        Object data = fixture.getBody().getUserData();
        return data instanceof Body ? ((Body) data).f : data;
    }
}
