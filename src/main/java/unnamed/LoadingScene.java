package unnamed;

/**
 * A loading scene; image is what it shows.
 */
public class LoadingScene extends GameScene {
    public Sprite image;

    public LoadingScene(int kind) {
        super(kind);
    }

    /**
     * Detaches the scene.
     */
    public void detachScene() {
        detachSelf();
    }

    /**
     * Disposes the scene.
     */
    public void disposeScene() {
        dispose();
    }
}
