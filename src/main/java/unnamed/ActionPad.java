package unnamed;

/**
 * The HUD's jump and throw pad, bottom right.
 */
public class ActionPad extends Sprite {
    public final LevelScene scene;

    public ActionPad(LevelScene scene, BufferManager vbom) {
        super(900.0F, 90.0F, 300.0F, 150.0F);
        this.scene = scene;
    }
}
