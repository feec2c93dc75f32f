package unnamed;

/**
 * The scene manager: a the first loading scene, b the menu, d the loading scene shown between
 * levels; d(scene) makes a scene the engine's.
 */
public class nr0 {
    public static nr0 h;
    public mb0 a;
    public tc0 b;
    public mb0 d;

    public void d(GameScene scene) {
        GameContext.INSTANCE.engine.setScene(scene);
    }
}
