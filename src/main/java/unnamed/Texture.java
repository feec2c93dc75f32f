/*
 * Tracks loading as membership in the store's shared loaded list; no graphics work happens here.
 */
package unnamed;

/**
 * A texture of a fixed size that the texture manager loads and unloads.
 */
public class Texture {
    public final TextureStore store;
    public final int width;
    public final int height;
    public final TextureOptions options;

    public Texture(TextureStore store, int width, int height, TextureOptions options) {
        this.store = store;
        this.width = width;
        this.height = height;
        this.options = options;
    }

    public boolean isLoaded() {
        return store.loaded.contains(this);
    }

    public void load() {
        // The check keeps the texture listed at most once, so a single unload removes it
        // completely.
        if (!isLoaded()) {
            store.loaded.add(this);
        }
    }

    public void unload() {
        store.loaded.remove(this);
    }
}
