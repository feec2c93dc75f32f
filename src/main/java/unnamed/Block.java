package unnamed;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A 64 x 64 block of the level grid, filling the 2 x 2 cells from (row, col). It starts on its
 * own static body, hitBody, the one hit from below; the level may point body at a body shared by
 * its row's run of blocks.
 */
public class Block extends ButtonSprite {
    public Body body;
    public final Body hitBody;
    public int row;
    public int col;

    public Block(float x, float y, TextureRegion region, BufferManager vbom, PhysicsWorld world, FixtureDef def) {
        super(x, y, region, vbom);
        body = hitBody = FixtureFactory.createBody(world, this, 1, def);
    }

    /** The player hits the block from below: the hit sound. Each kind adds what a hit does to it. */
    public void hit(LevelScene scene) {
        play(scene.gameContext.hitBlockSound);
    }

    /**
     * Gives the item to the player at once, with the points the level counts for it: a coin
     * (coinPoints, as a coin pickup), the star power (250), a diamond (350) or a mushroom (100).
     */
    protected static void giveItem(LevelScene scene, String item, int coinPoints) {
        GameContext context = scene.gameContext;
        if (item.equals("coin")) {
            StaticItem.collectCoin(scene, coinPoints);
        } else if (item.equals("star")) {
            scene.player.startStarPower();
            scene.addScore(250);
        } else if (item.equals("diamond")) {
            play(context.diamondSound);
            scene.addScore(350);
        } else if (item.equals("mush")) {
            play(context.mushroomAppearSound);
            scene.player.powerUp(1);
            play(context.mushroomCatchSound);
            scene.addScore(100);
        }
    }

    protected static void play(SoundEffect sound) {
        if (sound != null) {
            sound.play();
        }
    }
}
