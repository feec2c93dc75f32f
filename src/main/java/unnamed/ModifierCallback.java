package unnamed;

/**
 * What the level does when one of its modifiers ends: kind 0 the fade transition, 1 the score
 * flash, 2 the coins flash.
 */
public class ModifierCallback {
    public final LevelScene scene;
    public final int kind;

    public ModifierCallback(LevelScene scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    public void onModifierFinished(EntityModifier modifier, Sprite target) {
        switch (kind) {
            case 0:
                scene.fadeOverlay.setAlpha(0.0F);
                break;
            case 1:
                scene.scoreText.setScale(1.0F);
                break;
            default:
                scene.coinsText.setScale(1.0F);
                break;
        }
    }
}
