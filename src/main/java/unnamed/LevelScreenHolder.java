package unnamed;

/**
 * Refers to the actor of a level that a step works on.
 */
public class LevelScreenHolder {
    public final Sprite actor;

    public LevelScreenHolder(Sprite actor) {
        this.actor = actor;
    }
}
