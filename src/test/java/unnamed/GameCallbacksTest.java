/*
 * Robolectric tests that run game callbacks inside the engine's own update loop. Each case opens a
 * level, builds an actor or sprite, wraps it in a DispatchHolder or MultiRoleHandler together with
 * an integer selector, and fires it from a short timer. The assertions then read what the callback
 * changed: sound play counts, sprite positions and physics velocities. open() must run first in
 * every test, because fire() and boss() read the activity and level fields that it sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.pizzamedia.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCallbacksTest {
    /** Collides with nothing, so test bodies only fall. */
    private static final FixtureDef LONE = FixtureFactory.createFixtureDef(1.0F, 0.0F, 0.0F, false, (short) 0, (short) 0);

    private GameActivity activity;
    private LevelScene level;

    private void open() {
        activity = TestGame.launch();
        level = TestGame.openLevel(activity);
        // Half a second gets past the level's start delay, which LevelTest shows ending between
        // 0.1 and 0.25 seconds.
        TestGame.advance(0.5F);
    }

    /** Registers the callback on a 0.1 s timer of the running engine and lets it fire. */
    private void fire(ActionCallback callback) {
        activity.engine.registerUpdateHandler(new DelayTimer(0.1F, false, callback));
        // Stepping 0.15 seconds passes the 0.1 second delay with margin, so the callback has
        // already run when fire returns.
        TestGame.advance(0.15F);
    }

    private BossActor boss(int phase) {
        Camera camera = level.camera;
        // The boss is placed 200 pixels up from the camera centre and uses the non-colliding
        // fixture. Its phase is set before it is attached, because phase decides what selector 11
        // does later.
        BossActor boss = new BossActor(camera.centerX, camera.centerY + 200.0F, GameContext.INSTANCE.skeletonRegion, level.vbom, level.physicsWorld, LONE);
        boss.phase = phase;
        level.attachChild(boss);
        return boss;
    }

    @Test
    public void dispatchHolderGameCallbacksRunFromTimers() {
        open();
        GameContext context = GameContext.INSTANCE;
        // Play counts are compared against a baseline, because the level may already have played
        // the coin sound before this point.
        int coinPlays = context.coinSound.playCount;
        fire(new DispatchHolder(level.player, 6));
        assertEquals(coinPlays + 1, context.coinSound.playCount);

        SteppingSprite stepper = new SteppingSprite(100.0F, 100.0F, 5.0F, 0.0F);
        fire(new DispatchHolder(stepper, 7));
        // Selector 7 moves the sprite by its step once: 100 plus a step of 5 gives 105.
        assertEquals(105.0F, stepper.posX, 0.0F);

        AutoSteppingSprite runner = new AutoSteppingSprite(100.0F, 100.0F, 1.0F, 0.0F);
        runner.running = true;
        runner.held = true;
        level.attachChild(runner);
        // While held, the runner stays at x 100 through 0.2 seconds of updates.
        TestGame.advance(0.2F);
        assertEquals(100.0F, runner.posX, 0.0F);
        // Selector 12 sent through the SteppingSpriteRef wrapper gets the runner moving. Selector
        // 8 on the runner itself then freezes it, so a further 0.2 seconds leaves posX unchanged.
        fire(new DispatchHolder(new SteppingSpriteRef(runner), 12));
        assertTrue(runner.posX > 100.0F);
        fire(new DispatchHolder(runner, 8));
        float stopped = runner.posX;
        TestGame.advance(0.2F);
        assertEquals(stopped, runner.posX, 0.0F);

        Jumper jumper = new Jumper(level.camera.centerX, 600.0F, 32.0F, 32.0F, level.physicsWorld, LONE);
        jumper.jumpDue = true;
        // Pointing jumperSound at jumpSound lets the jump be counted on jumpSound's play count.
        context.jumperSound = context.jumpSound;
        int jumpPlays = context.jumpSound.playCount;
        // Selector 11 passes through JumperHandlerRef to a MultiRoleHandler holding the jumper.
        // The test expects one jump sound, jumpDue cleared, and a body velocity of x -8 with y
        // above 20.
        fire(new DispatchHolder(new JumperHandlerRef(new MultiRoleHandler(jumper, 0)), 11));
        assertEquals(jumpPlays + 1, context.jumpSound.playCount);
        assertFalse(jumper.jumpDue);
        assertEquals(-8.0F, jumper.body.getLinearVelocity().x, 0.01F);
        assertTrue(jumper.body.getLinearVelocity().y > 20.0F);

        ReturningSprite dropped = new ReturningSprite(400.0F, 640.0F, 32.0F, 32.0F, level.physicsWorld, LONE);
        // The dropped body starts at 640 / 32 = 20 units and falls below 17 in 0.5 seconds.
        // Selector 0 through ReturningSpriteRef then puts it back at x 400 / 32 = 12.5, with y
        // above 18.5.
        TestGame.advance(0.5F);
        assertTrue(dropped.body.getPosition().y < 17.0F);
        fire(new DispatchHolder(new ReturningSpriteRef(dropped), 0));
        assertEquals(12.5F, dropped.body.getPosition().x, 0.001F);
        assertTrue(dropped.body.getPosition().y > 18.5F);
    }

    @Test
    public void multiRoleHandlerGameCallbacksRunFromTimers() {
        open();
        GameContext context = GameContext.INSTANCE;
        SoundToggle toggle = new SoundToggle(new Sprite(), new Sprite());
        toggle.onIcon.visible = false;
        // Selector 6 swaps the icons: the off icon is hidden and the on icon shown.
        fire(new MultiRoleHandler(toggle, 6));
        assertFalse(toggle.offIcon.visible);
        assertTrue(toggle.onIcon.visible);

        // attackSound is aliased to clickSound so that the boss's attack shows up in clickSound's
        // play count.
        context.attackSound = context.clickSound;
        int attackPlays = context.clickSound.playCount;
        BossActor boss = boss(1);
        // For a phase 1 boss, selector 11 is expected to set attack power 7 and 5 frames, give the
        // body an x velocity of -9, make attackSound the current sound and play it once.
        fire(new MultiRoleHandler(boss, 11));
        assertEquals(7, boss.attackPower);
        assertEquals(5, boss.frameCount);
        assertEquals(-9.0F, boss.body.getLinearVelocity().x, 0.01F);
        assertSame(context.attackSound, context.currentSound);
        assertEquals(attackPlays + 1, context.clickSound.playCount);

        PulsingActor pulse = new PulsingActor(100.0F, 100.0F, 32.0F, 32.0F, 0.5F);
        pulse.listener = new MultiRoleHandler(pulse, 5);
        level.attachChild(pulse);
        // start() sets pulsing and hides the actor. After 0.2 seconds it is visible and scaling
        // between 1 and 2. After 0.7 seconds in all, which is past its 0.5 second duration, it is
        // finished at scale 2 and its listener, selector 5 on itself, has run.
        pulse.start();
        assertTrue(pulse.pulsing);
        assertFalse(pulse.visible);
        TestGame.advance(0.2F);
        assertTrue(pulse.visible);
        assertTrue(pulse.scaleX > 1.0F && pulse.scaleX < 2.0F);
        TestGame.advance(0.5F);
        assertTrue(pulse.finished);
        assertFalse(pulse.pulsing);
        assertEquals(2.0F, pulse.scaleX, 0.0F);

        Player player = level.player;
        float startX = player.posX;
        // Three levels of nesting: selector 2 fires a StepAction, which wraps a selector 0 handler
        // holding the level screen. The player moves more than 800 pixels left within 2 seconds
        // and is hidden after a further 2.1 seconds.
        fire(new MultiRoleHandler(new StepAction(new MultiRoleHandler(new LevelScreenHolder(player), 0), 0), 2));
        TestGame.advance(2.0F);
        assertTrue(player.posX < startX - 800.0F);
        TestGame.advance(2.1F);
        assertFalse(player.visible);
    }

    @Test
    public void gunFiresABulletAndIsHeardOnlyOffCamera() {
        open();
        GameContext context = GameContext.INSTANCE;
        Camera camera = level.camera;
        // The gun is built with a 0.5 second interval. After 0.55 seconds it has shot once: one
        // projectile is added to the level's list and its children, the gun shows tile 0, and no
        // shoot sound plays while the gun is on camera.
        GunActor gun = new GunActor(level, camera.centerX, camera.centerY + 250.0F, context.trampolineRegion, level.vbom, 0.5F);
        gun.listener = new MultiRoleHandler(gun, 0);
        level.attachChild(gun);
        int shots = context.shootSound.playCount;
        int flying = level.projectiles.size();
        TestGame.advance(0.55F);
        assertEquals(0, gun.tileIndex);
        assertEquals(shots, context.shootSound.playCount);
        assertEquals(flying + 1, level.projectiles.size());
        // The new bullet sits at the end of the projectile list, is scaled to 0.7 and is placed
        // left of the gun.
        Projectile bullet = (Projectile) level.projectiles.get(flying);
        assertTrue(level.children.contains(bullet));
        assertEquals(0.7F, bullet.scaleX, 0.0F);
        assertTrue(bullet.posX < gun.posX);

        // Moving the gun one camera width to the right puts it off camera, so the next shot also
        // plays the shoot sound.
        gun.setPosition(camera.centerX + camera.width, camera.centerY + 250.0F);
        TestGame.advance(0.5F);
        assertEquals(shots + 1, context.shootSound.playCount);
        assertEquals(flying + 2, level.projectiles.size());
    }

    @Test
    public void bossPhaseThreeHopsOnItsTimerAndPhaseSixFliesItsPath() {
        open();
        // For a phase 3 boss, selector 11 sets attack power 8 and adds a second update handler. It
        // starts the boss at about -8 units per second in x.
        BossActor runner = boss(3);
        fire(new MultiRoleHandler(runner, 11));
        assertEquals(8, runner.attackPower);
        assertEquals(2, runner.updateHandlers.size());
        assertEquals(-8.0F, runner.body.getLinearVelocity().x, 0.5F);
        // The y velocity turns downward by 1.3 seconds and upward again 0.25 seconds later, which
        // is a hop made on the added timer.
        TestGame.advance(1.3F);
        assertTrue(runner.body.getLinearVelocity().y < 0.0F);
        TestGame.advance(0.25F);
        assertTrue(runner.body.getLinearVelocity().y > 0.0F);

        BossActor flyer = boss(6);
        float startX = flyer.posX;
        float startY = flyer.posY;
        // The phase 6 boss travels more than 300 pixels left and 250 pixels down in 2 seconds.
        fire(new MultiRoleHandler(flyer, 11));
        TestGame.advance(2.0F);
        assertTrue(flyer.posX < startX - 300.0F);
        assertTrue(flyer.posY < startY - 250.0F);
        // The body is kept in step with the sprite at 32 pixels per physics unit.
        assertEquals(flyer.posX / 32.0F, flyer.body.getPosition().x, 0.5F);
        TestGame.advance(4.0F);
        // By 6 seconds the boss has flipped horizontally, and by 8 seconds it is back within 100
        // pixels of its start x.
        assertTrue(flyer.flippedHorizontal);
        TestGame.advance(2.0F);
        assertEquals(startX, flyer.posX, 100.0F);
    }
}
