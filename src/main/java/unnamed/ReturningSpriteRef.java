package unnamed;

/**
 * Refers to the sprite (a ReturningSprite) that DispatchHolder's default callback puts back.
 */
public class ReturningSpriteRef {
    public final Object sprite;

    public ReturningSpriteRef(Object sprite) {
        this.sprite = sprite;
    }
}
