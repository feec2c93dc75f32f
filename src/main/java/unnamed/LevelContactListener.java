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
 * is below the enemy's, so the enemy has come down onto the player (no stomp, no hurt). A new
 * contact of the rising player with the block above its head is a hit on that block.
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
                if (!(first instanceof Player) && second instanceof Player) {
                    Object swap = first;
                    first = second;
                    second = swap;
                }
                if (first instanceof Player && second instanceof Enemy) {
                    Player player = (Player) first;
                    Enemy enemy = (Enemy) second;
                    boolean faceDown = player.posY < enemy.posY;
                    LevelScene.resolveEnemyCollision(scene, player, enemy, faceDown, true);
                } else if (first instanceof Player && second instanceof Block) {
                    Player player = (Player) first;
                    Block block = blockAbove(player);
                    // Rising into the block above its head: hit after the step, as a hit may
                    // change bodies, which Box2D does not allow during one.
                    if (player.body.getLinearVelocity().y > 0.0F && block == second) {
                        scene.physicsWorld.whenUnlocked(() -> block.hit(scene));
                    }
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

    /**
     * The block in the grid cell just above the player's head (a run of blocks shares one body, so
     * the grid tells which block it is). Cells are 32 pixels, rows counted down from y 704.
     */
    private Block blockAbove(Player player) {
        Vector2 position = player.body.getPosition();
        float headY = position.y * FixtureFactory.PIXELS_PER_UNIT + player.height * player.scaleY / 2.0F;
        int row = (int) ((704.0F - headY) / 32.0F) - 1;
        // A world unit is 32 pixels, one cell: the column is the whole units of x.
        return scene.blockGrid[row][(int) position.x];
    }

    /** The game's user data of the fixture's body: the wrapper's f, or the raw user data. */
    private static Object spriteOf(Fixture fixture) {
        Object data = fixture.getBody().getUserData();
        return data instanceof Body ? ((Body) data).userData : data;
    }
}
