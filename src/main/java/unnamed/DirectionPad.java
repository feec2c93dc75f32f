package unnamed;

/**
 * The HUD's left and right pad, bottom left.
 */
public class DirectionPad extends Sprite {
    public final LevelScene scene;

    public DirectionPad(LevelScene scene, BufferManager vbom) {
        super(170.0F, 90.0F, 300.0F, 150.0F);
        this.scene = scene;
    }
}
