/*
 * Each time the timer fires, it reverses the bird's moveDirection, for example from 1 to -1,
 * whatever kind holds. Bird.act then turns that direction into velocity and facing.
 */
package unnamed;

/**
 * A bird's timed step; kind 12 turns the bird round.
 */
public class BirdTask implements ActionCallback {
    public final LevelScene scene;
    public final int kind;
    public final Sprite bird;

    public BirdTask(LevelScene scene, int kind, Sprite bird) {
        this.scene = scene;
        this.kind = kind;
        this.bird = bird;
    }

    @Override
    public void onAction(DelayTimer timer) {
        // The cast requires the stored sprite to be an Enemy.
        Enemy enemy = (Enemy) bird;
        enemy.moveDirection = -enemy.moveDirection;
    }
}
