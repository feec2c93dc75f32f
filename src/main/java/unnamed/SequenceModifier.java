/*
 * Chains modifiers so that each child starts with the seconds left over from the one before. The
 * sequence finishes, and calls its callback once, only after its last child has finished.
 */
package unnamed;

/**
 * Runs its modifiers one after another.
 */
public class SequenceModifier extends EntityModifier {
    public final EntityModifier[] modifiers;
    public int current;

    public SequenceModifier(ModifierCallback stepCallback, ModifierCallback callback, EntityModifier[] modifiers) {
        super(0.0F, callback);
        this.modifiers = modifiers;
    }

    @Override
    public float update(float seconds, Sprite target) {
        while (!finished && current < modifiers.length) {
            seconds = modifiers[current].update(seconds, target);
            if (!modifiers[current].finished) {
                // A child that is still running has used the whole frame, so nothing is left for
                // the children after it or for the caller.
                return 0.0F;
            }
            current++;
        }
        if (!finished) {
            finished = true;
            if (callback != null) {
                callback.onModifierFinished(this, target);
            }
        }
        // Whatever the last finished child handed back is passed up, so the caller can spend that
        // leftover time.
        return seconds;
    }

    @Override
    public void reset() {
        super.reset();
        // Rewinds to the first child and resets every child, so the whole sequence can run again
        // from the start.
        current = 0;
        for (EntityModifier modifier : modifiers) {
            modifier.reset();
        }
    }
}
