package unnamed;

/**
 * A level's timed step: kind 0 starts the level (HUD in view, game started, the camera follows
 * the player), kind 1 is the death jump of the dying player's body, sideways by the value (the
 * way it faced).
 */
public class LevelTask implements ActionCallback {
    public final LevelScene scene;
    public final int value;
    public final int kind;

    public LevelTask(LevelScene scene, int value, int kind) {
        this.scene = scene;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAction(DelayTimer timer) {
        if (kind == 0) {
            scene.hudLayer.setY(0.0F);
            scene.gameStarted = true;
            scene.player.syncCamera();
        } else {
            scene.player.body.l(true);
            scene.player.body.q(value * 2.0F, 15.0F);
        }
    }
}
