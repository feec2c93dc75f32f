package unnamed;

/**
 * Told of every map tile whose tileset gives it properties. The level takes all it builds from
 * the object groups, so tiles need nothing more.
 */
public class TileLoadListener {
    public final LevelScene scene;
    public final int kind;

    public TileLoadListener(LevelScene scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    public void onTileLoaded(TiledMap map, TileLayer layer, int column, int row, PropertyList properties) {}
}
