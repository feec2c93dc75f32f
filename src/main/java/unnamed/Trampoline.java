package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A trampoline on the static body the level gives it: the player landing on it is thrown up
 * (frame 1 while it springs).
 */
public class Trampoline extends ButtonSprite {
    public final LevelScene scene;
    public Body body;

    public Trampoline(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom) {
        super(x, y, region, vbom);
        this.scene = scene;
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        Player player = scene.player;
        boolean landed = player.posY > posY && Enemy.touching(body).contains(player.body);
        if (landed && !player.dead) {
            player.body.setLinearVelocity(player.body.getLinearVelocity().x, 22.0F);
        }
        tileIndex = landed ? 1 : 0;
    }
}
