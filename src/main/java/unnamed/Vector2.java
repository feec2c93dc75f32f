package unnamed;

/**
 * A 2D vector: gravity, velocities and positions in physics world units.
 */
public class Vector2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
