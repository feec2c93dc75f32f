package unnamed;

/**
 * The curtain shown over a level as it opens.
 */
public final class SceneTransition {
    public static final SceneTransition INSTANCE = new SceneTransition();
    public final SplitCurtain curtain;

    private SceneTransition() {
        GameContext context = GameContext.INSTANCE;
        curtain = new SplitCurtain(context.camera, context.vbom);
    }
}
