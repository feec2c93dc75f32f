package unnamed;

/**
 * The dialog shown when the last level is complete; it shows the same stats as a level's.
 */
public class GameCompleteDialog extends LevelCompleteDialog {
}
