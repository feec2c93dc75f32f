package unnamed;

/**
 * The scene manager: the first loading scene (splashScene), the menu, the loading scene shown
 * between levels; setScene(scene) makes a scene the engine's.
 */
public class SceneManager {
    public static SceneManager INSTANCE;
    public LoadingScene splashScene;
    public MenuScene menuScene;
    public LoadingScene loadingScene;

    public void setScene(GameScene scene) {
        GameContext.INSTANCE.engine.setScene(scene);
    }
}
