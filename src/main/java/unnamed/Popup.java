package unnamed;

/**
 * A popup shown over the level.
 */
public class Popup extends Sprite {
}
