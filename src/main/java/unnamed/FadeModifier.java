package unnamed;

/**
 * Moves an entity's alpha from one value to another; with only a callback it fades out.
 */
public class FadeModifier extends EntityModifier {
    public final float from;
    public final float to;

    public FadeModifier(float duration, float from, float to, ModifierCallback callback) {
        super(duration, callback);
        this.from = from;
        this.to = to;
    }

    public FadeModifier(float duration, ModifierCallback callback) {
        super(duration, callback);
        this.from = 1.0F;
        this.to = 0.0F;
    }

    @Override
    protected void apply(Sprite target, float progress) {
        target.setAlpha(from + (to - from) * progress);
    }
}
