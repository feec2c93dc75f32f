/*
 * Tests launch the game, open level 1 from the menu, and check LevelScene's setup, key input,
 * scoring, block-body merging and splitting, bought power-ups, death, restart, fades, the
 * checkpoint and the finish. They step the engine with TestGame.advance and read fields of the
 * scene, the player and GameContext. Several tests call LevelScene.resolveEnemyCollision directly
 * with chosen positions and read its integer result as the kind of contact. find returns the first
 * child of the requested type in the scene's child list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.pizzamedia.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A level opened from the menu on tmx/level1.tmx, and the rules its play rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private GameActivity activity;

    private LevelScene open() {
        activity = TestGame.launch();
        return TestGame.openLevel(activity);
    }

    private static <T> T find(LevelScene level, Class<T> type) {
        for (Sprite child : level.children) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        // The failure names the requested type, so a test whose map lacks that sprite says which
        // one it was.
        throw new AssertionError(type.getSimpleName());
    }

    private void key(int action, int keyCode) {
        // Keys go through the activity's dispatchKeyEvent, the same path that device key presses
        // take.
        activity.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    @Test
    public void playOpensTheSavedLevelAndRunsIt() {
        LevelScene level = open();
        GameContext context = GameContext.INSTANCE;
        assertSame(level, activity.engine.scene);
        assertEquals(1, level.levelNumber);
        // 1000 + 3 coins + block items (500 + 250 + 50 + 100) + finish + 23 enemies, 5 of them
        // unbeatable, + skeleton 7000 + snowman 100.
        assertEquals(1000 + 150 + 900 + 2500 + 1800 + 7000 + 100, level.maxScore);
        assertEquals("Score:\n0", level.scoreText.text);
        assertEquals("Time:\n400", level.timeText.text);
        assertEquals("Coins:\n0", level.coinsText.text);
        assertEquals(1, activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getInt("currentLevel", 0));
        // The most recent analytics event is the level start, named "level 1".
        LogEventCall event = GameActivity.analytics.client.events.get(GameActivity.analytics.client.events.size() - 1);
        assertEquals("level_start", event.name);
        assertEquals("level 1", event.params.getString("level_name"));
        assertTrue(context.levelMusic.playing);
        // Blocks in row 13 are two columns wide, so columns 15, 17 and 19 form one run sharing a
        // single physics body, while the block at 24 has its own.
        Block[] row = level.blockGrid[13];
        assertSame(row[15].body, row[17].body);
        assertSame(row[15].body, row[19].body);
        assertNotSame(row[15].body, row[24].body);
        // 10 projectiles and 4 debris groups already exist when the level opens.
        assertEquals(10, level.projectiles.size());
        assertEquals(4, level.debrisGroups.size());
        // The HUD starts parked at y -2000. It drops to 0 when the game starts, which happens
        // between 0.1 and 0.25 seconds in.
        assertEquals(-2000.0F, level.hudLayer.posY, 0.0F);
        TestGame.advance(0.1F);
        assertFalse(level.gameStarted);
        TestGame.advance(0.15F);
        assertTrue(level.gameStarted);
        assertEquals(0.0F, level.hudLayer.posY, 0.0F);
        assertSame(level.player, context.camera.chaseEntity);
        TestGame.advance(1.0F);
        // Ground top at 64, the player 64 high.
        assertEquals(96.0F, level.player.posY, 1.0F);
        assertEquals(0.0F, level.player.body.getLinearVelocity().y, 0.1F);
        // Standing on the ground, the player can stomp.
        assertTrue(level.canStomp);
    }

    @Test
    public void keysMoveThePlayerAndFire() {
        LevelScene level = open();
        TestGame.advance(1.0F);
        Player player = level.player;
        float startX = player.posX;
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D);
        assertTrue(player.moving);
        assertFalse(player.movingLeft);
        TestGame.advance(0.5F);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_D);
        assertFalse(player.moving);
        // D walks right, at 7 units (224 pixels) a second.
        assertEquals(startX + 112.0F, player.posX, 12.0F);
        // With no bullets, Z fires nothing and every projectile body stays inactive.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z);
        for (Object projectile : level.projectiles) {
            assertFalse(((Projectile) projectile).body.isActive());
        }
        // Given two bullets, the first pooled projectile is launched 15 pixels in front of the
        // player at 15 units per second.
        level.bullets = 2;
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z);
        Projectile first = (Projectile) level.projectiles.get(0);
        assertTrue(first.body.isActive());
        assertTrue(first.flying && first.visible);
        assertEquals(player.posX + 15.0F, first.body.getPosition().x * 32.0F, 0.01F);
        assertEquals(15.0F, first.body.getLinearVelocity().x, 0.0F);
        assertTrue(GameContext.INSTANCE.shootSound.playing);
        TestGame.advance(0.2F);
        // At 15 units times 32 pixels per unit, the bullet covers 96 pixels in 0.2 seconds. From a
        // start 15 pixels ahead, that puts it more than 60 pixels past the player.
        assertTrue(first.posX > player.posX + 60.0F);
        // A walks left and turns the player. In 0.3 seconds at 224 pixels per second it walks back
        // about 67 pixels, from roughly startX + 112 to below startX + 60.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        assertTrue(player.movingLeft && player.facingLeft);
        TestGame.advance(0.3F);
        assertTrue(player.posX < startX + 60.0F);
        // The second shot takes the next pooled projectile, index 1, and launches it leftward from
        // 15 pixels behind the player's x.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Z);
        Projectile second = (Projectile) level.projectiles.get(1);
        assertEquals(-15.0F, second.velocityX, 0.0F);
        assertEquals(player.posX - 15.0F, second.body.getPosition().x * 32.0F, 0.01F);
    }

    @Test
    public void fallingOntoAnEnemyStompsIt() {
        LevelScene level = open();
        TestGame.advance(1.0F);
        Walker worm = find(level, Walker.class);
        assertEquals(0, worm.kind);
        // On the ground by the start, away from the platforms, with the player 4 units above.
        worm.body.setTransform(new Vector2(7.0F, 2.5F), 0.0F);
        level.player.body.setTransform(new Vector2(7.0F, 6.5F), 0.0F);
        TestGame.advance(0.6F);
        assertTrue(worm.dying);
        // A stomp scores 100 and leaves the player alive. Half a second later the enemy has been
        // detached from the scene.
        assertEquals(100, level.scoreValue);
        assertFalse(level.player.dead);
        TestGame.advance(0.5F);
        assertNull(worm.parent);
    }

    @Test
    public void enemyContactStompsKicksHurtsAndKills() {
        LevelScene level = open();
        Player player = level.player;
        ShellEnemy snail = find(level, ShellEnemy.class);
        snail.inactive = false;
        level.canStomp = true;
        // Feet 16 pixels above the shell's centre, falling fast: a stomp, but a shell stays.
        player.setPosition(snail.posX, snail.posY + 48.0F);
        player.body.setLinearVelocity(0.0F, -10.0F);
        // Result 3 is the stomp. The shell shows its last tile frame and canStomp is cleared. With
        // canStomp now false, the same contact gives 4.
        assertEquals(3, LevelScene.resolveEnemyCollision(level, player, snail, false, true));
        assertEquals(100, level.scoreValue);
        assertFalse(level.canStomp);
        assertEquals(snail.getTileCount() - 1, snail.tileIndex);
        assertEquals(4, LevelScene.resolveEnemyCollision(level, player, snail, false, true));
        // A resting shell touched from its left is kicked left.
        level.canStomp = true;
        player.setPosition(snail.posX - 30.0F, snail.posY);
        // Result 2 is the kick: touched from its left, the shell slides with direction -1.
        assertEquals(2, LevelScene.resolveEnemyCollision(level, player, snail, false, false));
        assertTrue(snail.shellSliding);
        assertEquals(-1, snail.moveDirection);
        // A sliding shell hurts: power 1 drops to 0, then the next contact kills.
        player.powerState = 1;
        // A sliding shell returns 1 and steps the player's power down from 1 to 0, showing tile 8.
        // At power 0 the same contact kills the player and pauses the background music.
        assertEquals(1, LevelScene.resolveEnemyCollision(level, player, snail, false, false));
        assertEquals(0, player.getPowerLevel());
        assertEquals(8, player.tileIndex);
        assertFalse(player.dead);
        assertEquals(1, LevelScene.resolveEnemyCollision(level, player, snail, false, false));
        assertTrue(player.dead && player.dying);
        assertTrue(level.backgroundMusic.paused);
    }

    @Test
    public void starPowerKnocksEnemiesOutAndEnds() {
        LevelScene level = open();
        Player player = level.player;
        Walker worm = find(level, Walker.class);
        worm.inactive = false;
        level.canStomp = true;
        player.startStarPower();
        player.setPosition(worm.posX - 30.0F, worm.posY);
        // Under star power, contact knocks the worm out: it is dying, turned 180 degrees, and the
        // result is 2. Touching it again gives 3.
        assertEquals(2, LevelScene.resolveEnemyCollision(level, player, worm, false, false));
        assertTrue(worm.dying);
        assertEquals(180.0F, worm.rotation, 0.0F);
        assertEquals(3, LevelScene.resolveEnemyCollision(level, player, worm, false, false));
        // Just past STAR_SECONDS, invincibility ends and the star sound stops.
        TestGame.advance(Player.STAR_SECONDS + 0.1F);
        assertFalse(player.invincible);
        assertFalse(GameContext.INSTANCE.starSound.playing);
    }

    @Test
    public void hudShowsTheNumbersUnderTheirLabels() {
        LevelScene level = open();
        // Score text reads 250 + 50 = 300 and gets an animation modifier.
        level.addScore(250);
        level.addScore(50);
        assertEquals("Score:\n300", level.scoreText.text);
        assertFalse(level.scoreText.modifiers.isEmpty());
        // updateCoinsText only rewrites the text, while refreshCoinsText also adds exactly one
        // modifier.
        level.coins = 7;
        level.updateCoinsText();
        assertEquals("Coins:\n7", level.coinsText.text);
        assertTrue(level.coinsText.modifiers.isEmpty());
        level.coins = 8;
        level.refreshCoinsText();
        assertEquals("Coins:\n8", level.coinsText.text);
        assertEquals(1, level.coinsText.modifiers.size());
        // refreshCoinsFromPrefs takes the coin count from "coinsCollectedGP" in the Play Games
        // preferences and shows it.
        level.playGamesPrefs.edit().putInt("coinsCollectedGP", 12).commit();
        level.refreshCoinsFromPrefs();
        assertEquals(12, level.coins);
        assertEquals("Coins:\n12", level.coinsText.text);
        // After 0.6 seconds both labels' animations have ended at scale 1.
        TestGame.advance(0.6F);
        assertEquals(1.0F, level.scoreText.scaleX, 0.0F);
        assertEquals(1.0F, level.coinsText.scaleX, 0.0F);
    }

    @Test
    public void removingTheLastBlockOfARunShrinksItsBody() {
        LevelScene level = open();
        Block[][] grid = level.blockGrid;
        Body shared = grid[13][15].body;
        // Right-scanning returns one past the run's last column: blocks at 15, 17 and 19 fill
        // columns 15 to 20, giving 21. Left-scanning from 19 returns the first column, 15.
        assertEquals(21, level.findBlockEdge(15, 13, false));
        assertEquals(15, level.findBlockEdge(19, 13, true));
        // Removing the block at 19 deactivates the shared body, gives 15 to 18 a new shared active
        // body, and clears both of the removed block's grid rows. The right edge drops to 19.
        level.updateBlockBody(grid[13][19], false);
        assertFalse(shared.isActive());
        assertSame(grid[13][15].body, grid[13][17].body);
        assertNotSame(shared, grid[13][15].body);
        assertTrue(grid[13][15].body.isActive());
        assertNull(grid[13][19]);
        assertNull(grid[14][20]);
        assertEquals(19, level.findBlockEdge(15, 13, false));
    }

    @Test
    public void aRevealedBlockMergesAndARemovedOneSplitsTheRun() {
        LevelScene level = open();
        Block[][] grid = level.blockGrid;
        Body shared = grid[13][15].body;
        // 704 pixels is the centre of columns 21 and 22 at 32 pixels per column, and the block
        // fills rows 13 and 14 of those columns.
        Block added = new StandBlock(level, 704.0F, 256.0F, GameContext.INSTANCE.standBlockRegion, level.vbom, level.physicsWorld, LevelScene.groundFixture);
        added.row = 13;
        added.col = 21;
        grid[13][21] = grid[13][22] = grid[14][21] = grid[14][22] = added;
        // Adding it joins columns 15 to 22 into one new body, replacing the old one, and moves the
        // right edge to 23.
        level.updateBlockBody(added, true);
        Body merged = added.body;
        for (int col = 15; col <= 21; col += 2) {
            assertSame(merged, grid[13][col].body);
        }
        assertFalse(shared.isActive());
        assertEquals(23, level.findBlockEdge(15, 13, false));
        // Taking out 17 leaves 15 alone and 19-21 as a run with a body of its own.
        level.updateBlockBody(grid[13][17], false);
        assertFalse(merged.isActive());
        assertSame(grid[13][19].body, grid[13][21].body);
        assertTrue(grid[13][19].body.isActive());
        assertSame(merged, grid[13][15].body);
        assertNull(grid[14][18]);
    }

    @Test
    public void boughtPowerUpsApplyOnceAndAreCleared() {
        activity = TestGame.launch();
        SharedPreferences billing = activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
        // Three bought items are flagged before the level opens. Opening applies all three: power
        // level 2, invincibility, and the hidden block revealed with an active hit body at
        // grid[14][27].
        billing.edit().putBoolean("flower", true).putBoolean("star", true).putBoolean("hidden_block", true).commit();
        LevelScene level = TestGame.openLevel(activity);
        Player player = level.player;
        assertEquals(2, player.getPowerLevel());
        assertTrue(player.invincible);
        HiddenBlock hidden = (HiddenBlock) level.hiddenBlocks.get(0);
        assertTrue(hidden.visible && hidden.hitBody.isActive());
        assertSame(hidden, level.blockGrid[14][27]);
        // The hidden block joins the bonus block to its left in one body.
        assertSame(level.blockGrid[13][24].body, hidden.body);
        assertTrue(level.hiddenBlocksRevealed);
        // Every billing flag has been cleared, so a second applyPowerUpsFromPrefs changes nothing.
        assertTrue(billing.getAll().values().stream().noneMatch(Boolean.TRUE::equals));
        player.powerState = 0;
        player.invincible = false;
        level.applyPowerUpsFromPrefs();
        assertEquals(0, player.getPowerLevel());
        assertFalse(player.invincible);
        // A flower alone only gives the mushroom's step.
        player.powerUp(2);
        assertEquals(1, player.getPowerLevel());
    }

    @Test
    public void deathJumpsThenReopensTheLevelWithTheSavedCoins() {
        LevelScene level = open();
        TestGame.advance(1.0F);
        GameContext context = GameContext.INSTANCE;
        level.coins = 5;
        level.scoreValue = 300;
        // Killing the player saves the score and coins into GameContext, shows tile 22, plays the
        // death sound, moves the HUD to -1000 and deactivates the body.
        level.killPlayer(true, false);
        assertTrue(level.player.dead);
        assertEquals(300, context.savedScore);
        assertEquals(5, context.savedCoins);
        assertEquals(22, level.player.tileIndex);
        assertTrue(context.deathSound.playing);
        assertEquals(-1000.0F, level.hudLayer.posY, 0.0F);
        assertFalse(level.player.body.isActive());
        // After 0.85 seconds the body is active again and moving upward, which is the death jump.
        TestGame.advance(0.85F);
        assertTrue(level.player.body.isActive());
        assertTrue(level.player.body.getLinearVelocity().y > 0.0F);
        // About 1.7 seconds later a new scene replaces the old one. It keeps the 5 coins but
        // restarts the score at 0, and it becomes the camera's HUD owner and the context's current
        // scene. The old scene's pause menu is cleared and its projectile list emptied.
        TestGame.advance(1.7F);
        LevelScene reopened = (LevelScene) activity.engine.scene;
        assertNotSame(level, reopened);
        assertSame(reopened, context.currentScene);
        assertEquals(5, reopened.coins);
        assertEquals(0, reopened.scoreValue);
        assertNull(level.pauseMenu);
        assertTrue(level.projectiles.isEmpty());
        assertSame(reopened.hudLayer, context.camera.hud);
    }

    @Test
    public void aRestartRestoresTheSavedPlaceScoreAndState() {
        LevelScene level = open();
        GameContext context = GameContext.INSTANCE;
        context.returnX = 900.0F;
        context.returnY = 300.0F;
        level.scoreValue = 450;
        level.player.powerState = 1;
        // This kill form reopens the level with the score and power state carried over. It places
        // the player at the saved return x of 900.
        level.killPlayer(false, true);
        TestGame.advance(1.6F);
        LevelScene reopened = (LevelScene) activity.engine.scene;
        assertNotSame(level, reopened);
        assertEquals(450, reopened.scoreValue);
        assertEquals("Score:\n450", reopened.scoreText.text);
        assertEquals(1, reopened.player.powerState);
        assertEquals(900.0F, reopened.player.posX, 1.0F);
        assertEquals(300.0F, context.cameraStartX, 1.0F);
    }

    @Test
    public void theFadeTransitionFadesInAndCallsBack() {
        LevelScene level = open();
        // With a null callback, the overlay's alpha reaches 1 by 0.35 seconds and is back to 0 by
        // 0.8 seconds, with its modifiers removed.
        level.playFadeTransition(null);
        TestGame.advance(0.35F);
        assertEquals(1.0F, level.fadeOverlay.color.alpha, 0.0F);
        TestGame.advance(0.45F);
        assertEquals(0.0F, level.fadeOverlay.color.alpha, 0.0F);
        assertTrue(level.fadeOverlay.modifiers.isEmpty());
    }

    @Test
    public void aCheckpointAndTheFinishAreTakenOnce() {
        LevelScene level = open();
        GameContext context = GameContext.INSTANCE;
        TestGame.advance(1.0F);
        level.addScore(70);
        // 1250 pixels is 1250 / 32, about 39.06 units. Crossing it records the checkpoint with the
        // score at that moment, 70, and the body's x.
        level.player.body.setPosition(1250.0F / 32.0F, 5.0F);
        TestGame.advance(0.1F);
        assertTrue(context.checkpointReached);
        assertEquals(70, context.checkpointScore);
        assertEquals(1250.0F / 32.0F, context.checkpointBodyX, 0.2F);
        // Points added later do not change the recorded checkpoint score, so the checkpoint is
        // taken once.
        level.addScore(30);
        TestGame.advance(0.1F);
        assertEquals(70, context.checkpointScore);
        // Crossing 1510 pixels completes the level and stops the timer. A tick later the score has
        // gone from 100 to 2600.
        level.player.body.setPosition(1510.0F / 32.0F, 5.0F);
        TestGame.advance(0.1F);
        assertTrue(level.levelComplete && level.timerStopped);
        TestGame.advance(0.1F);
        assertEquals(2600, level.scoreValue);
        FlagSprite flag = find(level, FlagSprite.class);
        // The pole is the sibling just before the flag in its parent's children. After 1.5 seconds
        // the flag rests at the top of the pole: the pole centre plus half its height, minus half
        // the flag's height.
        BackgroundSprite pole = (BackgroundSprite) flag.parent.children.get(flag.parent.children.indexOf(flag) - 1);
        TestGame.advance(1.5F);
        assertEquals(pole.posY + pole.height / 2.0F - flag.height / 2.0F, flag.posY, 0.01F);
    }
}
