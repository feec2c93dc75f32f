package unnamed;

import java.util.ArrayList;

/**
 * A loaded TMX map: an entity the size of its tile grid, with its tilesets, tile layers and object
 * groups in file order.
 */
public class TiledMap extends Sprite {
    public final int tileColumns;
    public final int tileRows;
    public final int tileWidth;
    public final int tileHeight;
    public final ArrayList<MapTileset> tilesets = new ArrayList<>();
    public final ArrayList<TileLayer> layers = new ArrayList<>();
    public final ArrayList<ObjectGroup> objectGroups = new ArrayList<>();

    public TiledMap(int tileColumns, int tileRows, int tileWidth, int tileHeight) {
        super(0.0F, 0.0F, tileColumns * tileWidth, tileRows * tileHeight);
        this.tileColumns = tileColumns;
        this.tileRows = tileRows;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    public ArrayList<ObjectGroup> getObjectGroups() {
        return objectGroups;
    }

    public int getRowCount() {
        return tileRows;
    }
}
