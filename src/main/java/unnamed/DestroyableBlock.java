package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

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

    /** Counts a hit down, the frame following (hits x 3); the hit after the last breaks it. */
    @Override
    public void hit(LevelScene scene) {
        super.hit(scene);
        if (hits > 0) {
            hits--;
            tileIndex = hits * 3;
            return;
        }
        // The debris groups take turns: the first one flies from here and goes to the end.
        Body[] debris = (Body[]) scene.debrisGroups.remove(0);
        scene.debrisGroups.add(debris);
        for (int index = 0; index < 4; index++) {
            float side = index % 2 == 0 ? -1.0F : 1.0F;
            float up = index < 2 ? 1.0F : -1.0F;
            debris[index].setTransform(new Vector2((posX + side * 16.0F) / FixtureFactory.PIXELS_PER_UNIT, (posY + up * 16.0F) / FixtureFactory.PIXELS_PER_UNIT), 0.0F);
            debris[index].setLinearVelocity(side * 4.0F, 10.0F + up * 2.0F);
        }
        play(scene.gameContext.blockDestroyedSound);
        detachSelf();
        scene.updateBlockBody(this, false);
        hitBody.setActive(false);
        PropertyList properties = object.getProperties();
        if (properties.size() > 1) {
            giveItem(scene, properties.get(1).getValue(), 500);
        }
    }
}
