package unnamed;

/**
 * How a text lays out its lines: horizontal and vertical alignment codes.
 */
public class Alignment {
    public final int horizontal;
    public final int vertical;

    public Alignment(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
