package unnamed;

/**
 * A bonus block the level hides at load (invisible, hitBody off) and reveals when the hidden
 * blocks are bought: shown, hitBody on, placed in the grid.
 */
public class HiddenBlock extends BonusBlock {
    public HiddenBlock(float x, float y, int row, int col, PhysicsWorld world, FixtureDef def, LevelScene scene, MapObject object, TextureRegion region, BufferManager vbom) {
        super(scene, x, y, region, vbom, world, def, object);
        this.row = row;
        this.col = col;
    }
}
