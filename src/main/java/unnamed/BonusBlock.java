package unnamed;

/**
 * A block holding the item its map object's first property names (coin, star, diamond, mush).
 * The first hit gives the item and shows the used frame (1); later hits only sound.
 */
public class BonusBlock extends Block {
    public final MapObject object;
    private boolean used;

    public BonusBlock(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def, MapObject object) {
        super(x, y, region, vbom, world, def);
        this.object = object;
    }

    @Override
    public void hit(LevelScene scene) {
        super.hit(scene);
        if (used) {
            return;
        }
        used = true;
        tileIndex = 1;
        PropertyList properties = object.getProperties();
        if (properties.size() != 0) {
            giveItem(scene, properties.get(0).getValue(), 50);
        }
    }
}
