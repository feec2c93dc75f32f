/*
 * Holds a mutable RGBA colour; set copies all four parts from another tint.
 */
package unnamed;

/**
 * A colour with alpha, each part from 0 to 1.
 */
public class Tint {
    /**
     * Sprite.setColor copies from these with set, so a sprite never holds the shared instance
     * itself.
     */
    public static final Tint BLACK = new Tint(0.0F, 0.0F, 0.0F, 1.0F);
    public static final Tint TRANSPARENT = new Tint(0.0F, 0.0F, 0.0F, 0.0F);
    public float red;
    public float green;
    public float blue;
    public float alpha;

    public Tint(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public void set(Tint other) {
        red = other.red;
        green = other.green;
        blue = other.blue;
        alpha = other.alpha;
    }
}
