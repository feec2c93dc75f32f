package unnamed;

/**
 * A button of the level's HUD: kind 0 pause and 1 store at the top corners, or the coin button at
 * a given x.
 */
public class HudButton extends ButtonSprite {
    public final LevelScene scene;
    public final int kind;

    public HudButton(LevelScene scene, TextureRegion region, BufferManager vbom, int kind) {
        super(kind == 0 ? 60.0F : 1140.0F, 660.0F, region, vbom);
        this.scene = scene;
        this.kind = kind;
    }

    public HudButton(LevelScene scene, float x, TextureRegion region, BufferManager vbom) {
        super(x, 630.0F, region, vbom);
        this.scene = scene;
        this.kind = 2;
    }
}
