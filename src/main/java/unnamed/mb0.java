package unnamed;

/**
 * A loading scene; k0 is what it shows.
 */
public class mb0 extends GameScene {
    public Sprite k0;

    public mb0(int kind) {
        super(kind);
    }

    /**
     * Detaches the scene.
     */
    public void M() {
        detachSelf();
    }

    /**
     * Disposes the scene.
     */
    public void a() {
        dispose();
    }
}
