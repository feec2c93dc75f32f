package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

/**
 * A projectile on a dynamic body. The level's pool of ten waits off screen, hidden, its body off,
 * until the level fires one; an enemy gun's shot flies left without gravity and, as an enemy,
 * hurts the player or is stomped. Flying, it keeps its velocityX; it knocks out the first enemy
 * it touches (100 points) and explodes there, on a wall, or once a camera width away.
 */
public class Projectile extends Enemy {
    public boolean exploded;
    public boolean flying;
    public float velocityX;
    /** The list a gun's shot is kept in while it flies; null for the level's own. */
    public ArrayList list;

    public Projectile(LevelScene scene, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def) {
        super(scene, -100.0F, -100.0F, region, vbom, scene.camera);
        visible = false;
        createBody(world, 3, def);
        body.setActive(false);
    }

    public Projectile(MultiRoleHandler gun, float x, float y, TextureRegion region, PhysicsWorld world, ArrayList projectiles, FixtureDef def, Camera camera, int kind) {
        super((LevelScene) GameContext.INSTANCE.currentScene, x, y, region, null, camera);
        createBody(world, 3, def);
        body.body.setGravityScale(0.0F);
        velocityX = -8.0F;
        body.setLinearVelocity(velocityX, 0.0F);
        flying = true;
        list = projectiles;
        projectiles.add(this);
    }

    @Override
    protected void act(float seconds) {
        if (!flying) {
            return;
        }
        Vector2 velocity = body.getLinearVelocity();
        if (Math.signum(velocity.x) != Math.signum(velocityX) || Math.abs(posX - camera.getCenterX()) > camera.width) {
            explode();
            return;
        }
        for (Body other : touching(body)) {
            if (other.userData instanceof Enemy && !((Enemy) other.userData).dying) {
                ((Enemy) other.userData).knockOut((int) Math.signum(velocityX));
                scene.addScore(100);
                explode();
                return;
            }
        }
        body.setLinearVelocity(velocityX, velocity.y);
    }

    /** Ends the flight: frame 1, hidden, body off (back in the pool); a gun's shot leaves the level. */
    public void explode() {
        flying = false;
        exploded = true;
        tileIndex = 1;
        visible = false;
        body.setActive(false);
        if (list != null) {
            list.remove(this);
            remove();
        }
    }

    @Override
    public void stomp() {
        explode();
    }

    @Override
    public void knockOut(int direction) {
        explode();
    }
}
