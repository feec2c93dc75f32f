package unnamed;

/**
 * Refers to the level a task works on.
 */
public class LevelController {
    public final LevelScene screen;

    public LevelController(LevelScene screen) {
        this.screen = screen;
    }
}
