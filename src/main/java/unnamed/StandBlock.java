/*
 * A fixed block whose whole setup is the Block constructor, given position, region and physics.
 */
package unnamed;

/**
 * A solid block that stays.
 */
public class StandBlock extends Block {
    public StandBlock(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def) {
        super(x, y, region, vbom, world, def);
    }
}
