package unnamed;

/**
 * A block holding the item its map object's first property names (coin, star, diamond, mush).
 */
public class BonusBlock extends Block {
    public final MapObject object;

    public BonusBlock(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, MapObject object) {
        super(x, y, region, vbom, world, def);
        this.object = object;
    }
}
