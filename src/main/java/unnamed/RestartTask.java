package unnamed;

/**
 * Reopens a level after the player's death (kind 0 after the death jump, 1 without it): the coins
 * killPlayer saved are kept, restoring is set when the level restarts from the saved place, score
 * and power state, and the level is disposed and opened anew as the engine's scene.
 */
public class RestartTask implements ActionCallback {
    public final LevelScene scene;
    public final boolean restart;
    public final int kind;

    public RestartTask(LevelScene scene, boolean restart, int kind) {
        this.scene = scene;
        this.restart = restart;
        this.kind = kind;
    }

    @Override
    public void onAction(DelayTimer timer) {
        GameContext context = GameContext.INSTANCE;
        context.restoring = restart;
        scene.playGamesPrefs.edit().putInt("coinsCollectedGP", context.savedCoins).commit();
        scene.disposeLevel();
        SceneManager.INSTANCE.setScene(new LevelScene(scene.levelNumber));
    }
}
