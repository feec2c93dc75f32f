package unnamed;

/**
 * Repeats its modifier for ever.
 */
public class ModifierAction extends EntityModifier {
    public final EntityModifier modifier;

    public ModifierAction(EntityModifier modifier) {
        super(0.0F, null);
        this.modifier = modifier;
    }

    @Override
    public float update(float seconds, Sprite target) {
        float left = modifier.update(seconds, target);
        // A modifier that takes no time would loop without end, so it runs once a frame.
        while (modifier.finished && left > 0.0F && left < seconds) {
            modifier.reset();
            seconds = left;
            left = modifier.update(seconds, target);
        }
        if (modifier.finished) {
            modifier.reset();
        }
        return 0.0F;
    }
}
