package unnamed;

/**
 * The dialog shown when a level is complete, with the stats of the level it was given.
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
    }
}
