package unnamed;

/**
 * A level's timed step: kind 0 starts the level (HUD in view, game started, the camera follows
 * the player, the curtain opens, the clock runs), kind 1 is the death jump of the dying player's
 * body, sideways by the value (the way it faced), kind 2 a second of the clock: the time left goes
 * down while the timer runs, and at 0 time is up and the player dies.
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
            scene.registerUpdateHandler(new DelayTimer(0.3F, false, new MultiRoleHandler(SceneTransition.INSTANCE.curtain, 3)));
            scene.registerUpdateHandler(new DelayTimer(1.0F, true, new LevelTask(scene, 0, 2)));
        } else if (kind == 2) {
            if (scene.timerStopped || scene.timeUp || scene.player.dead) {
                return;
            }
            scene.timeLeft--;
            StringBuilder builder = new StringBuilder();
            StringUtil.appendResource(scene.gameContext.activity, com.pizzamedia.leoworld.jungleadventure.R.string.time, builder, "\n");
            scene.timeText.setText(builder.append(scene.timeLeft).toString());
            if (scene.timeLeft == 0) {
                scene.timeUp = true;
                scene.killPlayer(true, false);
            }
        } else {
            scene.player.body.setActive(true);
            scene.player.body.setLinearVelocity(value * 2.0F, 15.0F);
        }
    }
}
