package unnamed;

/**
 * Moves its target along a path over the given seconds.
 */
public class TimedStep extends EntityModifier {
    public final PathStep step;

    public TimedStep(float duration, PathStep step) {
        super(duration, null);
        this.step = step;
    }

    @Override
    protected void apply(Sprite target, float progress) {
        step.apply(target, progress);
    }
}
