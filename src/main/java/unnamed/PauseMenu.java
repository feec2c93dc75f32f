package unnamed;

/**
 * The pause menu of the scene that is current when it is made.
 */
public class PauseMenu extends Sprite {
    public final GameScene owner;

    public PauseMenu(BufferManager vbom) {
        owner = GameContext.INSTANCE.currentScene;
    }
}
