package unnamed;

/**
 * An area with a kind: 0 the HUD's action pad, 2 to 5 the level's enter and exit points, 6 a
 * clouds exit of a given width.
 */
public class Trigger extends Sprite {
    public final LevelScene scene;
    public final int kind;

    public Trigger(LevelScene scene, BufferManager vbom) {
        this(scene, 1100.0F, 90.0F, 150.0F, 150.0F, 0);
    }

    public Trigger(LevelScene scene, float x, float y, BufferManager vbom, int kind) {
        this(scene, x, y, 32.0F, 64.0F, kind);
    }

    public Trigger(LevelScene scene, float x, float y, float width, BufferManager vbom) {
        this(scene, x, y, width, 64.0F, 6);
    }

    private Trigger(LevelScene scene, float x, float y, float width, float height, int kind) {
        super(x, y, width, height);
        this.scene = scene;
        this.kind = kind;
    }
}
