package unnamed;

/**
 * The points of a path, in the order they are added; xs and ys are as long as the capacity given.
 */
public class PointList {
    public final float[] xs;
    public final float[] ys;
    public int count;

    public PointList(int capacity) {
        xs = new float[capacity];
        ys = new float[capacity];
    }

    public PointList add(float x, float y) {
        xs[count] = x;
        ys[count] = y;
        count++;
        return this;
    }
}
