package unnamed;

/**
 * One leg of the boss's flight: the path it follows, and which leg it is (0 out, 1 back).
 */
public class PathStep {
    public final MultiRoleHandler owner;
    public final PointList path;
    public final int kind;

    public PathStep(MultiRoleHandler owner, PointList path, int kind) {
        this.owner = owner;
        this.path = path;
        this.kind = kind;
    }

    /**
     * Puts the target at the given progress (0 to 1) along the path, each segment taking an equal
     * share of the time, facing the way the leg goes: left on the way out, right on the way back.
     */
    public void apply(Sprite target, float progress) {
        int segments = path.count - 1;
        float position = progress * segments;
        int index = Math.min((int) position, segments - 1);
        float fraction = position - index;
        float x = path.xs[index] + (path.xs[index + 1] - path.xs[index]) * fraction;
        float y = path.ys[index] + (path.ys[index + 1] - path.ys[index]) * fraction;
        target.setPosition(x, y);
        target.setFlippedHorizontal(kind == 1);
    }
}
