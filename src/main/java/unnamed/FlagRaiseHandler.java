package unnamed;

/**
 * The finish: once the living player reaches the pole in the main area (a bonus area lies past
 * it), the level is complete (timer stopped, player stopped, 2500 points) and the flag rises 100
 * pixels a second to the top of the pole, whose centre is at poleY; once it is up, the level's end
 * (MultiRoleHandler kind 9) runs.
 */
public class FlagRaiseHandler implements UpdateHandler {
    public final LevelScene scene;
    public final BackgroundSprite pole;
    public final FlagSprite flag;
    public final float poleY;
    public boolean reached;

    public FlagRaiseHandler(LevelScene scene, BackgroundSprite pole, FlagSprite flag, float poleY) {
        this.scene = scene;
        this.pole = pole;
        this.flag = flag;
        this.poleY = poleY;
    }

    @Override
    public void onUpdate(float seconds) {
        Player player = scene.player;
        if (!reached) {
            if (!player.dead && !scene.bonusActive && player.posX >= pole.posX) {
                reached = true;
                scene.levelComplete = true;
                scene.timerStopped = true;
                player.stopMoving();
                scene.addScore(2500);
            }
            return;
        }
        float top = pole.getHeight() / 2.0F + poleY - flag.getHeight() / 2.0F;
        if (flag.posY < top && flag.posY + 100.0F * seconds >= top) {
            ScreenTask task = new ScreenTask(new LevelController(scene), 9);
            scene.registerUpdateHandler(new DelayTimer(0.5F, false, new MultiRoleHandler(task, 9)));
        }
        flag.setY(Math.min(top, flag.posY + 100.0F * seconds));
    }
}
