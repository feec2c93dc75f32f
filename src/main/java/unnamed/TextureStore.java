package unnamed;

import java.util.ArrayList;

/**
 * The engine's texture manager: the textures loaded now.
 */
public class TextureStore {
    public final ArrayList<Texture> loaded = new ArrayList<>();
}
