package unnamed;

/**
 * A chain of fire turning about its centre, kind 0 clockwise and 1 the other way, 90 degrees a
 * second. It has no body: touching it is resolved when the player starts to overlap it.
 */
public class ChainHazard extends Enemy {
    public final int kind;

    public ChainHazard(LevelScene scene, float x, float y, TextureRegion region, BufferManager vbom, Camera camera, int kind) {
        super(scene, x, y, region, vbom, camera);
        this.kind = kind;
    }

    @Override
    protected void act(float seconds) {
        setRotation(rotation + (kind == 0 ? 90.0F : -90.0F) * seconds);
        touchPlayer();
    }
}
