/*
 * Scales a sprite, not its colour, from from to to in a straight line, using the progress that
 * EntityModifier.update passes in.
 */
package unnamed;

/**
 * Pulses an entity's scale from one value to another.
 */
public class ColorEffect extends EntityModifier {
    public final float from;
    public final float to;

    public ColorEffect(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public ColorEffect(float duration, float from, float to, ModifierCallback callback) {
        super(duration, callback);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(Sprite target, float progress) {
        // Linear interpolation: from 1 and to 2 at progress 0.25 gives 1 + (2 - 1) × 0.25 = 1.25.
        target.setScale(from + (to - from) * progress);
    }
}
