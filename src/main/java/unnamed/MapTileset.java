package unnamed;

import java.util.HashMap;

/**
 * A tileset of a map: its first global tile id, tile size, the texture of its image and the
 * properties of those of its tiles that have any (by local tile id).
 */
public class MapTileset {
    public final int firstGid;
    public final String name;
    public final int tileWidth;
    public final int tileHeight;
    public Texture texture;
    public final HashMap<Integer, PropertyList> tileProperties = new HashMap<>();

    public MapTileset(int firstGid, String name, int tileWidth, int tileHeight) {
        this.firstGid = firstGid;
        this.name = name;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }
}
