package unnamed;

/**
 * A block that breaks after its hits; the map object's second property names the item it holds.
 */
public class DestroyableBlock extends Block {
    public final MapObject object;
    public int hits;

    public DestroyableBlock(float x, float y, int row, int col, PhysicsWorld world, FixtureDef def, LevelScene scene, MapObject object, TextureRegion region, BufferManager vbom) {
        super(x, y, region, vbom, world, def);
        this.row = row;
        this.col = col;
        this.object = object;
    }
}
