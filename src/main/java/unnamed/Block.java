package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A 64 x 64 block of the level grid, filling the 2 x 2 cells from (row, col). It starts on its
 * own static body; the level may point it at a body shared by its row's run of blocks.
 */
public class Block extends ButtonSprite {
    public Body body;
    public int row;
    public int col;

    public Block(float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def) {
        super(x, y, region, vbom);
        body = FixtureFactory.createBody(world, this, 1, def);
    }
}
