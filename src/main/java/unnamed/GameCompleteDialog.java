package unnamed;

/**
 * The dialog shown when the last level is complete; it shows the same stats as a level's, and its
 * button goes back to the menu.
 */
public class GameCompleteDialog extends LevelCompleteDialog {
    @Override
    protected void proceed() {
        SceneManager.INSTANCE.setScene(SceneManager.INSTANCE.menuScene);
    }
}
