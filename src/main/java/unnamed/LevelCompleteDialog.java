package unnamed;

import android.view.KeyEvent;

import com.pizzamedia.leoworld.jungleadventure.R;

/**
 * The dialog shown when a level is complete, with the stats of the level it was given: on the
 * camera's HUD, its score and coins under their labels and one button, which opens the next level
 * from its start.
 */
public class LevelCompleteDialog extends Sprite {
    public LevelScene scene;
    public Camera camera;
    public int level;
    public int score;
    public int coins;
    public int fruits;
    public int gems;
    public int stars;
    public int lives;
    public boolean shown;
    public TextSprite scoreText;
    public TextSprite coinsText;
    public ButtonSprite button;

    public void show(LevelScene scene, Camera camera, int level, int score, int coins, int fruits, int gems, int stars, int lives) {
        this.scene = scene;
        this.camera = camera;
        this.level = level;
        this.score = score;
        this.coins = coins;
        this.fruits = fruits;
        this.gems = gems;
        this.stars = stars;
        this.lives = lives;
        shown = true;
        scoreText = label(480.0F, R.string.score, score);
        coinsText = label(380.0F, R.string.coins, coins);
        button = new ButtonSprite(600.0F, 250.0F, GameContext.INSTANCE.confirmRegion, scene.vbom) {
            @Override
            public boolean onAreaTouched(int action, float x, float y) {
                if (action == KeyEvent.ACTION_DOWN) {
                    // The level is done: the next one starts at its own beginning.
                    GameContext.INSTANCE.checkpointReached = false;
                    GameContext.INSTANCE.cameraStartX = -1.0F;
                    scene.disposeLevel();
                    proceed();
                }
                return true;
            }
        };
        attachChild(button);
        camera.hud.attachChild(this);
        camera.hud.registerTouchArea(button);
    }

    private TextSprite label(float y, int resId, int value) {
        StringBuilder builder = new StringBuilder();
        StringUtil.appendResource(scene.activity, resId, builder, "\n");
        TextSprite text = new TextSprite(600.0F, y, GameContext.INSTANCE.hudFont, builder.append(value).toString(), new Alignment(1, 0), scene.vbom, 0);
        attachChild(text);
        return text;
    }

    /**
     * After the level is disposed: the next level becomes the scene.
     */
    protected void proceed() {
        SceneManager.INSTANCE.setScene(new LevelScene(level + 1));
    }
}
