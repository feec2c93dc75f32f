package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A checkpoint: the first time the living player reaches its trigger's x, the shared context
 * keeps that it was reached, the player's body position and the score, for the restart.
 */
public class CheckpointHandler implements UpdateHandler {
    public final LevelScene scene;
    public final RectangleSprite trigger;
    public final MapObject object;
    public boolean passed;

    public CheckpointHandler(LevelScene scene, RectangleSprite trigger, MapObject object) {
        this.scene = scene;
        this.trigger = trigger;
        this.object = object;
    }

    @Override
    public void onUpdate(float seconds) {
        Player player = scene.player;
        if (!passed && !player.dead && player.posX >= trigger.posX) {
            passed = true;
            GameContext context = scene.gameContext;
            Body body = player.getBody();
            context.checkpointReached = true;
            context.checkpointBodyX = body.getPosition().x;
            context.checkpointBodyY = body.getPosition().y;
            context.checkpointScore = scene.scoreValue;
        }
    }
}
