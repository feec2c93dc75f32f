package unnamed;

import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * A font of one typeface, size and colour, drawn into its own texture.
 */
public class GameFont {
    public final ArrayList<GameFont> manager;
    public final Texture texture;
    public final Typeface typeface;
    public final float size;
    public final int color;

    public GameFont(ArrayList<GameFont> manager, Texture texture, Typeface typeface, float size, int color) {
        this.manager = manager;
        this.texture = texture;
        this.typeface = typeface;
        this.size = size;
        this.color = color;
    }

    /**
     * Loads the font: its texture and its place in the font manager.
     */
    public void load() {
        texture.load();
        if (!manager.contains(this)) {
            manager.add(this);
        }
    }
}
