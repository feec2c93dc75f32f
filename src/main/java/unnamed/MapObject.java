package unnamed;

/**
 * An object of a map's object group: its rectangle in map pixels (y grows downward) and its
 * properties.
 */
public class MapObject {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final PropertyList properties = new PropertyList();

    public MapObject(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PropertyList getProperties() {
        return properties;
    }
}
