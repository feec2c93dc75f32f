package unnamed;

/**
 * What follows a move on screen, for the owner that started it: kind 0 hides the player who has
 * walked off, kind 3 hides the curtain once its halves have slid apart. A ScreenTask whose owner
 * is a LevelController carries that level to the level-complete callback (MultiRoleHandler kind 9).
 */
public class ScreenTask extends ModifierCallback {
    public final Object owner;

    public ScreenTask(Object owner, int kind) {
        super(null, kind);
        this.owner = owner;
    }

    @Override
    public void onModifierFinished(EntityModifier modifier, Sprite target) {
        if (kind == 0) {
            target.visible = false;
        } else if (kind == 3) {
            ((SplitCurtain) ((MultiRoleHandler) owner).delegate).hideOpen();
        }
    }
}
