package unnamed;

/**
 * Moves its target along one axis (1 x, 2 y) from one value to another over the given seconds,
 * then calls its task, if it has one.
 */
public class MoveAction extends EntityModifier {
    public final float from;
    public final float to;
    public final int axis;

    public MoveAction(float duration, float from, float to, int axis) {
        this(duration, from, to, null, axis);
    }

    public MoveAction(float duration, float from, float to, ScreenTask task, int axis) {
        super(duration, task);
        this.from = from;
        this.to = to;
        this.axis = axis;
    }

    @Override
    protected void apply(Sprite target, float progress) {
        float value = from + (to - from) * progress;
        if (axis == 1) {
            target.setX(value);
        } else {
            target.setY(value);
        }
    }
}
