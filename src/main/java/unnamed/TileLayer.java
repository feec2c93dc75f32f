package unnamed;

/**
 * A tile layer of a map: the global tile id of every cell, row by row from the top (0 is empty).
 */
public class TileLayer {
    public final String name;
    public final int columns;
    public final int rows;
    public final int[] gids;

    public TileLayer(String name, int columns, int rows) {
        this.name = name;
        this.columns = columns;
        this.rows = rows;
        gids = new int[columns * rows];
    }
}
