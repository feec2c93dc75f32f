package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.pizzamedia.GameActivity;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Blocks of level 1 hit from below by the player jumping with the on-screen button. All
 * sit in row 13: destroyable blocks at x 512, 576, 640 (hits 2, star), a bonus block (coin) at
 * 800, a stand block at 1024.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockHitTest {
    private GameActivity activity;
    private LevelScene level;

    private void start() {
        activity = TestGame.launch();
        level = TestGame.openLevel(activity);
        TestGame.advance(1.0F);
    }

    /** Puts the player on the ground under x and jumps with the jump button, till it lands. */
    private void jumpUnder(float x) {
        level.player.body.setPosition(x / 32.0F, 3.0F);
        TestGame.advance(0.1F);
        TestGame.tap(activity, 973.0F, 193.0F);
        TestGame.advance(0.8F);
    }

    /** Whether a ground-category body (a block's or a run's) covers the point, in pixels. */
    private boolean solidAt(float x, float y) {
        Vec2 point = new Vec2(x / 32.0F, y / 32.0F);
        boolean[] found = {false};
        level.physicsWorld.world.queryAABB(fixture -> {
            found[0] |= fixture.getFilterData().categoryBits == 1 && fixture.testPoint(point);
            return true;
        }, new AABB(point, point));
        return found[0];
    }

    @Test
    public void aDestroyableBlockCountsItsHitsDownThenBreaksAndSplitsItsRun() {
        start();
        Block block = level.blockGrid[13][19];
        Body[] debris = (Body[]) level.debrisGroups.get(0);
        SoundEffect hitSound = GameContext.INSTANCE.hitBlockSound;
        SoundEffect breakSound = GameContext.INSTANCE.blockDestroyedSound;
        int hits = hitSound.playCount;
        int breaks = breakSound.playCount;
        assertEquals(6, block.tileIndex);
        assertTrue(solidAt(640.0F, 256.0F) && solidAt(640.0F, 304.0F));
        jumpUnder(640.0F);
        assertEquals(3, block.tileIndex);
        jumpUnder(640.0F);
        assertEquals(0, block.tileIndex);
        assertEquals(hits + 2, hitSound.playCount);
        assertEquals(breaks, breakSound.playCount);
        jumpUnder(640.0F);
        assertEquals(breaks + 1, breakSound.playCount);
        assertNull(level.blockGrid[14][20]);
        assertNull(block.parent);
        // The debris has flown from the block and is still on its way.
        Sprite piece = (Sprite) debris[3].userData;
        assertEquals(640.0F, piece.posX, 150.0F);
        assertTrue(piece.posY > 100.0F && debris[3].getLinearVelocity().x != 0.0F);
        // The neighbours keep their bodies and a run body; nothing is left at the block's cells.
        assertTrue(solidAt(576.0F, 256.0F) && solidAt(576.0F, 304.0F));
        assertFalse(solidAt(640.0F, 256.0F) || solidAt(640.0F, 304.0F));
    }

    @Test
    public void aBonusBlockGivesItsCoinOnceAndTurnsUsed() {
        start();
        Block block = level.blockGrid[13][24];
        SoundEffect coinSound = GameContext.INSTANCE.coinSound;
        int coinPlays = coinSound.playCount;
        jumpUnder(800.0F);
        jumpUnder(800.0F);
        assertEquals(1, level.coins);
        assertEquals("Coins:\n1", level.coinsText.text);
        assertEquals(50, level.scoreValue);
        assertEquals(coinPlays + 1, coinSound.playCount);
        assertEquals(1, block.tileIndex);
    }

    @Test
    public void theStarBlockGivesTheStarPowerWhenItBreaks() {
        start();
        jumpUnder(640.0F);
        jumpUnder(640.0F);
        assertFalse(level.player.invincible);
        jumpUnder(640.0F);
        assertTrue(level.player.invincible);
        assertEquals(250, level.scoreValue);
    }

    @Test
    public void aStandBlockOnlySounds() {
        start();
        Block block = level.blockGrid[13][31];
        SoundEffect hitSound = GameContext.INSTANCE.hitBlockSound;
        int hits = hitSound.playCount;
        jumpUnder(1024.0F);
        assertEquals(hits + 1, hitSound.playCount);
        assertSame(block, level.blockGrid[14][32]);
        assertSame(level, block.parent);
        assertTrue(solidAt(1024.0F, 256.0F));
    }
}
