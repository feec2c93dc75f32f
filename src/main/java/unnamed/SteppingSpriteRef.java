package unnamed;

/**
 * Refers to the stepping sprite whose hold DispatchHolder kind 12 releases.
 */
public class SteppingSpriteRef {
    public final AutoSteppingSprite sprite;

    public SteppingSpriteRef(AutoSteppingSprite sprite) {
        this.sprite = sprite;
    }
}
