package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A walker with a shell (kind 0 snail, 1 turtle). A stomp hides it in its shell (its last frame);
 * the next stomp or kick sends the shell sliding in moveDirection, knocking out the enemies it
 * meets, and a stomp on a sliding shell stops it.
 */
public class ShellEnemy extends Enemy {
    public final int kind;

    public ShellEnemy(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, Camera camera, int kind) {
        super(scene, x, y, region, vbom, camera);
        this.kind = kind;
        hasShell = true;
        removeOnHit = false;
        createBody(world, 3, def);
    }

    @Override
    public void stomp() {
        if (tileIndex != getTileCount() - 1) {
            tileIndex = getTileCount() - 1;
            shellSliding = false;
        } else {
            shellSliding = !shellSliding;
        }
    }

    @Override
    protected void act(float seconds) {
        if (tileIndex != getTileCount() - 1) {
            walk(kind == 0 ? 1.0F : 1.5F);
        } else if (!shellSliding) {
            body.setLinearVelocity(0.0F, body.getLinearVelocity().y);
        } else {
            walk(10.0F);
            for (Body other : touching(body)) {
                if (other.userData instanceof Enemy && !((Enemy) other.userData).dying) {
                    ((Enemy) other.userData).knockOut(moveDirection);
                }
            }
        }
    }
}
