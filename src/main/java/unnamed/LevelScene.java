/*
 * Builds and runs one playable level scene. The constructor sets up the HUD, the pause overlay and
 * a physics world, then loadLevel reads tmx/level<N>.tmx and turns each named object group into
 * bodies, grid blocks, enemies, platforms, triggers and the player. After loading, the constructor
 * merges runs of grid blocks into shared row bodies, pools projectiles and debris, applies
 * one-shot power-up flags from billingPrefs and schedules a start task. During play,
 * resolveEnemyCollision, onKeyEvent, addScore and the coin methods update shared fields such as
 * scoreValue, coins, canStomp and bullets, while updateBlockBody keeps blockGrid and its shared
 * row bodies in step as blocks appear or vanish. killPlayer saves progress into GameContext and
 * schedules restart tasks, and disposeLevel releases textures, the physics world and the overlay
 * menus.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.pizzamedia.GameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.extension.tmx.util.exception.TMXLoadException;

public final class LevelScene extends GameScene {
    /**
     * Shared fixture definitions for bodies built here and handed to entity constructors.
     * groundFixture and cargoFixture are built from identical arguments, and bouncyFixture differs
     * from platformFixture only in its first argument.
     */
    public static final FixtureDef groundFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 1, (short) 1006);
    public static final FixtureDef platformFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 1, (short) 418);
    public static final FixtureDef bouncyFixture = FixtureFactory.createFixtureDef(0.1F, 0.0F, 0.0F, false, (short) 1, (short) 418);
    public static final FixtureDef cargoFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 1, (short) 1006);
    /**
     * playerFixture is the only definition here with a nonzero third argument. loadLevel passes it
     * to the Player together with playerSensorFixture and sensorFixture.
     */
    public static final FixtureDef playerFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 1.0F, false, (short) 2, (short) 1995);
    public static final FixtureDef playerSensorFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 2, (short) 130);
    public static final FixtureDef enemyFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 8, (short) 411);
    public static final FixtureDef frogFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 8, (short) 459);
    /**
     * octopusFixture is used only for the octopus in spawnEnemy. barrierFixture builds the thin
     * enemy_obstacle boxes placed at both ends of block runs and physics objects.
     */
    public static final FixtureDef octopusFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 1024, (short) 131);
    public static final FixtureDef barrierFixture = FixtureFactory.createFixtureDef(0.0F, 1.0F, 0.0F, false, (short) 16, (short) 172);
    /**
     * projectileFixture goes to each of the 10 pooled projectiles. obstacleFixture goes to flying
     * fish, sea bombs, sea fish, birds, vertical birds and bees.
     */
    public static final FixtureDef projectileFixture = FixtureFactory.createFixtureDef(0.0F, 1.0F, 0.0F, false, (short) 32, (short) 393);
    public static final FixtureDef obstacleFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 64, (short) 395);
    public static final FixtureDef bulletFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 512, (short) 139);
    /**
     * sensorFixture is the only definition built with true in the fourth argument, the position
     * that is false in every other one.
     */
    public static final FixtureDef sensorFixture = FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, true, (short) 128, (short) 1);
    /**
     * X of the map object whose first property is "fall". It stays 0 when the map has no such
     * marker.
     */
    public float fallX;
    public Player player;
    public Sprite hazardLayer;
    public TiledMap tiledMap;
    public float levelWidth;
    /**
     * Camera right bound minus 32, captured when an isHiddenBonus object is read and before that
     * object narrows the bounds. It is handed to player.warpTo.
     */
    public float mainAreaEndX;
    /**
     * X positions of the clouds_enter and clouds_finish markers, read from the map in loadLevel.
     */
    public float cloudsEnterX;
    public float cloudsFinishX;
    public boolean stateFlag;
    public Popup activePopup;
    /**
     * Set when any hidden_bonus_level object carries more than two properties. Nothing in this
     * class clears it.
     */
    public boolean hasMultiTriggers;
    /**
     * Blocks indexed [row][column], sized to the map's rows and tile columns. Each block fills a
     * 2x2 square from (row, col) to (row+1, col+1), so runs are walked two columns at a time and a
     * null cell is open space. loadLevel leaves hidden blocks out of the grid, and
     * applyPowerUpsFromPrefs puts them in.
     */
    public Block[][] blockGrid;
    /**
     * Invisible container attached after the parallax background. loadLevel attaches the
     * bonus-area backdrops and clouds to it.
     */
    public Sprite layerBase;
    /**
     * Raw map coordinates of the spawn marker. Unlike the positions of placed sprites, spawnY is
     * not flipped against 704.
     */
    public float spawnX;
    public float spawnY;
    public Trigger entryPoint;
    /**
     * Set by applyPowerUpsFromPrefs whenever the hidden_block flag was stored, even if the level
     * has no hidden blocks.
     */
    public boolean hiddenBlocksRevealed;
    /**
     * Coin total. It is loaded from the playGamesPrefs key coinsCollectedGP, shown by coinsText
     * and saved into GameContext by killPlayer.
     */
    public int coins;
    public int lives;
    public int score;
    public int fruits;
    public int gems;
    public int stars;
    public boolean soundEnabled = true;
    public int bonusCount;
    public boolean isDying;
    public boolean gameStarted;
    public boolean hasWater;
    /**
     * Fixed at 1, so each debris piece shows tile blockStyle * 3 - 1 = 2.
     */
    public final int blockStyle;
    public boolean levelComplete;
    public boolean timeUp;
    public boolean bonusActive;
    public boolean canStomp;
    /**
     * Ammunition count, loaded from the levelPrefs key bullets at the end of loadLevel. The Z key
     * fires only while it is above 0.
     */
    public int bullets;
    /**
     * scoreValue is the score shown on the HUD; it is restored from GameContext after a restore or
     * a checkpoint. maxScore starts at 1000, and loadLevel and spawnEnemy add to it for each coin,
     * rewarding block, enemy and the finish object.
     */
    public int scoreValue;
    public int maxScore;
    public boolean timerStopped;
    /**
     * Starts at 400 and is written into the time text when the constructor builds it.
     */
    public int timeLeft;
    /**
     * debrisGroups holds four Body arrays of four bodies each, made in the constructor.
     * hiddenBlocks, hiddenBlockRows and hiddenBlockCols are parallel lists: index i in each
     * describes the same hidden block, so they must be filled together, as loadLevel does.
     */
    public final ArrayList debrisGroups;
    public final ArrayList hiddenBlocks;
    public final ArrayList hiddenBlockRows;
    public final ArrayList hiddenBlockCols;
    /**
     * Stays -1 until an isHiddenBonus object sets it to 0 for under, 1 for cloud or 2 for water.
     */
    public int bonusLevelType;
    public boolean hudHidden;
    public boolean inputBlocked;
    public int killCount;
    public int jumpCount;
    /**
     * billingPrefs holds the one-shot power-up flags. levelPrefs holds currentLevel, playerState,
     * playerStateInLevel, bullets and storeClicked. playGamesPrefs holds coinsCollectedGP.
     */
    public final SharedPreferences billingPrefs;
    public final int levelNumber;
    public final SharedPreferences playGamesPrefs;
    public final SharedPreferences levelPrefs;
    public MusicPlayer backgroundMusic;
    public final HudLayer hudLayer;
    public final ButtonSprite rightButton;
    public final ButtonSprite leftButton;
    public final ButtonSprite actionButton;
    public final ButtonSprite slingButtonSprite;
    public final ButtonSprite throwButtonSprite;
    public final TextSprite scoreText;
    public final TextSprite timeText;
    public final TextSprite coinsText;
    public OverlayPanel pauseOverlay;
    public PauseMenu pauseMenu;
    public final LevelCompleteDialog levelCompleteDialog = new LevelCompleteDialog();
    public final GameCompleteDialog gameCompleteDialog = new GameCompleteDialog();
    public final PhysicsWorld physicsWorld;
    /**
     * Pool of 10 projectiles reused by the Z key. A projectile whose body is inactive is free to
     * fire.
     */
    public final ArrayList projectiles;
    /**
     * Black rectangle 30000 wide and 704 tall, used by playFadeTransition. Its zIndex of 10 is
     * above every other zIndex set in this class.
     */
    public final RectangleSprite fadeOverlay;

    public LevelScene(int level) {
        // Copies the engine, activity, buffer manager and camera from the GameContext singleton
        // first, because the HUD and sprites built below need vbom and camera.
        super(0);
        GameContext context = GameContext.INSTANCE;
        this.gameContext = context;
        this.engine = context.engine;
        activity = context.activity;
        this.vbom = context.vbom;
        this.camera = context.camera;
        hiddenBlocksRevealed = false;
        this.coins = 0;
        this.lives = 0;
        this.score = 0;
        bonusCount = 0;
        isDying = true;
        gameStarted = false;
        hasWater = false;
        blockStyle = 1;
        levelComplete = false;
        timeUp = false;
        bonusActive = false;
        canStomp = false;
        bullets = 0;
        scoreValue = 0;
        maxScore = 1000;
        timerStopped = false;
        timeLeft = 400;
        debrisGroups = new ArrayList<>();
        this.hiddenBlocks = new ArrayList<>();
        hiddenBlockRows = new ArrayList<>();
        hiddenBlockCols = new ArrayList<>();
        bonusLevelType = -1;
        hudHidden = false;
        inputBlocked = false;
        killCount = 0;
        jumpCount = 0;
        // Opens the in_app_billing_prefs store in private mode. The other two stores are opened a
        // few steps later.
        billingPrefs = context.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
        levelNumber = level;
        // Logs a level_start analytics event whose level_name is "level " plus the number, e.g.
        // "level 7". Exceptions are sent to CrashReporter, so a failure here does not stop the
        // scene from being built.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("level_name", "level " + Integer.toString(level));
            AnalyticsClient client = GameActivity.analytics.client;
            client.execute(new LogEventCall(client, null, "level_start", bundle, false));
            new HashMap<>().put("level", level);
        } catch (Exception e) {
            CrashReporter.getInstance().record(e);
        }
        GameContext shared = GameContext.INSTANCE;
        playGamesPrefs = shared.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        levelPrefs = shared.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Registers this scene as the current one and reloads coins from preferences. currentLevel
        // is written with commit, which writes synchronously, so it is stored before loading goes
        // on.
        shared.currentScene = this;
        this.coins = playGamesPrefs.getInt("coinsCollectedGP", 0);
        levelPrefs.edit().putInt("currentLevel", levelNumber).commit();
        GameContext resources = this.gameContext;
        resources.loading = false;
        // Every tenth level (10, 20, 30 and so on) uses the boss music, and the rest use the level
        // music. Playback starts only when the chosen player is not null.
        if (level % 10 == 0) {
            this.backgroundMusic = resources.bossMusic;
        } else {
            this.backgroundMusic = shared.levelMusic;
        }
        MusicPlayer music = this.backgroundMusic;
        if (music != null) {
            music.play();
        }
        // HUD layer with its background off. Every control, text and the pause menu below are
        // attached to it, and it is bound to the camera further down.
        HudLayer hud = new HudLayer(null);
        hud.backgroundEnabled = false;
        hudLayer = hud;
        BufferManager vbom = this.vbom;
        // Movement controls: a transparent DirectionPad holds the joystick image, which holds the
        // left and right buttons 35 pixels in from its edges, with the left one mirrored. Alpha
        // 0.4 keeps the controls see-through.
        Sprite directionPad = new DirectionPad(this, vbom);
        Tint transparent = Tint.TRANSPARENT;
        directionPad.setColor(transparent);
        float padCenterX = directionPad.width / 2.0F;
        float padCenterY = directionPad.height / 2.0F;
        Sprite joystickSprite = new BackgroundSprite(padCenterX, padCenterY, resources.joystickRegion, vbom);
        float rightX = joystickSprite.width - 35.0F;
        float rightY = joystickSprite.height / 2.0F;
        rightButton = new ButtonSprite(rightX, rightY, resources.directionRegion, vbom, 1);
        joystickSprite.setScale(1.05F, 1.05F);
        rightButton.setAlpha(0.4F);
        float leftY = joystickSprite.height / 2.0F;
        leftButton = new ButtonSprite(35.0F, leftY, resources.directionRegion, vbom, 1);
        leftButton.setFlippedHorizontal(true);
        leftButton.setAlpha(0.4F);
        // Transparent touch pad that holds the action button at its centre.
        Trigger actionPad = new Trigger(this, vbom);
        actionPad.color.set(transparent);
        actionPad.onColorChanged();
        float actionX = actionPad.width / 2.0F;
        float actionY = actionPad.height / 2.0F;
        actionButton = new ButtonSprite(actionX, actionY, resources.actionRegion, vbom, 1);
        actionButton.setAlpha(0.4F);
        rightButton.setScale(1.05F, 1.05F);
        leftButton.setScale(1.05F, 1.05F);
        actionButton.setScale(1.05F, 1.05F);
        // The sling pad is moved 20 right and 50 up, then rotated -45 degrees. Its two buttons sit
        // at one quarter and three quarters of its width and are turned by the opposite angle,
        // +45, so they keep their screen orientation.
        ActionPad slingPad = new ActionPad(this, vbom);
        slingPad.setY(slingPad.posY + 50.0F);
        slingPad.setX(slingPad.posX + 20.0F);
        slingPad.color.set(transparent);
        slingPad.onColorChanged();
        float slingX = slingPad.width / 4.0F * 3.0F;
        float slingY = slingPad.height / 2.0F;
        slingButtonSprite = new ButtonSprite(slingX, slingY, resources.jumpRegion, vbom, 1);
        slingButtonSprite.setAlpha(0.4F);
        float throwX = slingPad.width / 4.0F;
        float throwY = slingPad.height / 2.0F;
        throwButtonSprite = new ButtonSprite(throwX, throwY, resources.throwRegion, vbom, 1);
        throwButtonSprite.setAlpha(0.4F);
        slingPad.setRotation(-45.0F);
        slingButtonSprite.setRotation(-slingPad.rotation);
        throwButtonSprite.setRotation(-slingPad.rotation);
        // Pause and store buttons, each scaled to 0.9.
        Sprite pauseSprite = new HudButton(this, resources.pauseRegion, vbom, 0);
        pauseSprite.setScale(0.9F, 0.9F);
        Sprite storeSprite = new HudButton(this, resources.storeRegion, vbom, 1);
        storeSprite.setScale(0.9F, 0.9F);
        // Until storeClicked is true in levelPrefs, the store button runs a sequence of two
        // ColorEffects wrapped in a ModifierAction.
        if (!levelPrefs.getBoolean("storeClicked", false)) {
            EntityModifier[] pulse = {new ColorEffect(1.0F, 0.9F, 1.0F), new ColorEffect(1.0F, 1.0F, 0.9F)};
            SequenceModifier sequence = new SequenceModifier(null, null, pulse);
            storeSprite.registerEntityModifier(new ModifierAction(sequence));
        }
        GameFont font = resources.hudFont;
        Alignment alignment = new Alignment(1, 0);
        // The score text is created from a placeholder whose character count is passed to the
        // constructor as well. It is then replaced by the localized score label and 0.
        int length = "Score:\n0123456789".length();
        scoreText = new TextSprite(220.0F, 605.0F, font, "Score:\n0123456789", length, alignment, vbom);
        // Sets the anchor, rotation, scale and skew centres to the text's (0,0) corner and marks
        // both transforms dirty, so the text is placed by that corner rather than by its centre.
        // The time and coins texts repeat the same setup.
        scoreText.anchorX = 0.0F;
        scoreText.anchorY = 0.0F;
        float scoreLocalX = scoreText.width * 0.0F;
        scoreText.localAnchorX = scoreLocalX;
        float scoreLocalY = scoreText.height * 0.0F;
        scoreText.localAnchorY = scoreLocalY;
        scoreText.rotationCenterX = 0.0F;
        scoreText.rotationCenterY = 0.0F;
        scoreText.localRotationCenterX = scoreLocalX;
        scoreText.localRotationCenterY = scoreLocalY;
        scoreText.scaleCenterX = 0.0F;
        scoreText.scaleCenterY = 0.0F;
        scoreText.localScaleCenterX = scoreLocalX;
        scoreText.localScaleCenterY = scoreLocalY;
        scoreText.skewCenterX = 0.0F;
        scoreText.skewCenterY = 0.0F;
        scoreText.transformDirty = true;
        scoreText.inverseTransformDirty = true;
        scoreText.setText(resources.activity.getString(com.pizzamedia.leoworld.jungleadventure.R.string.score) + "\n0");
        // The time text sits 200 to the right of the score text at the same y of 605. It shows the
        // time label over timeLeft, which is 400 at the start.
        float timeX = scoreText.posX + 200.0F;
        StringBuilder builder = new StringBuilder();
        StringUtil.appendResource(resources.activity, com.pizzamedia.leoworld.jungleadventure.R.string.time, builder, "\n");
        String timeString = builder.append(timeLeft).toString();
        timeText = new TextSprite(timeX, 605.0F, resources.hudFont, timeString, new Alignment(1, 0), vbom, 0);
        timeText.anchorX = 0.0F;
        timeText.anchorY = 0.0F;
        float timeLocalX = timeText.width * 0.0F;
        timeText.localAnchorX = timeLocalX;
        float timeLocalY = timeText.height * 0.0F;
        timeText.localAnchorY = timeLocalY;
        timeText.rotationCenterX = 0.0F;
        timeText.rotationCenterY = 0.0F;
        timeText.localRotationCenterX = timeLocalX;
        timeText.localRotationCenterY = timeLocalY;
        timeText.scaleCenterX = 0.0F;
        timeText.scaleCenterY = 0.0F;
        timeText.localScaleCenterX = timeLocalX;
        timeText.localScaleCenterY = timeLocalY;
        timeText.skewCenterX = 0.0F;
        timeText.skewCenterY = 0.0F;
        timeText.transformDirty = true;
        timeText.inverseTransformDirty = true;
        hudLayer.attachChild(timeText);
        float coinsX = timeText.posX + 200.0F;
        // The coins text is first built from a 20-character filler plus the coin count. It is then
        // set to the localized coins label and the count, 200 to the right of the time text.
        String coinsString = "Coins:\nXXXXXXXXXXXXXXXXXXXX" + this.coins;
        coinsText = new TextSprite(coinsX, 605.0F, resources.hudFont, coinsString, new Alignment(1, 0), vbom, 0);
        StringBuilder coinsBuilder = new StringBuilder();
        StringUtil.appendResource(resources.activity, com.pizzamedia.leoworld.jungleadventure.R.string.coins, coinsBuilder, "\n");
        coinsText.setText(coinsBuilder.append(this.coins).toString());
        Sprite coinsSprite = coinsText;
        coinsSprite.anchorX = 0.0F;
        coinsSprite.anchorY = 0.0F;
        float coinsLocalX = coinsSprite.width * 0.0F;
        coinsSprite.localAnchorX = coinsLocalX;
        float coinsLocalY = coinsSprite.height * 0.0F;
        coinsSprite.localAnchorY = coinsLocalY;
        coinsSprite.rotationCenterX = 0.0F;
        coinsSprite.rotationCenterY = 0.0F;
        coinsSprite.localRotationCenterX = coinsLocalX;
        coinsSprite.localRotationCenterY = coinsLocalY;
        coinsSprite.scaleCenterX = 0.0F;
        coinsSprite.scaleCenterY = 0.0F;
        coinsSprite.localScaleCenterX = coinsLocalX;
        coinsSprite.localScaleCenterY = coinsLocalY;
        coinsSprite.skewCenterX = 0.0F;
        coinsSprite.skewCenterY = 0.0F;
        coinsSprite.transformDirty = true;
        coinsSprite.inverseTransformDirty = true;
        hudLayer.attachChild(coinsSprite);
        // Coin-plus button 185 to the right of the coins text, registered as a touch area of its
        // own.
        float coinPlusX = coinsText.posX + 185.0F;
        Sprite coinPlusSprite = new HudButton(this, coinPlusX, resources.coinPlusRegion, vbom);
        coinPlusSprite.setScale(0.85F, 0.85F);
        hudLayer.attachChild(coinPlusSprite);
        hudLayer.registerTouchArea(coinPlusSprite);
        // Only the pads are registered as touch areas, not the button sprites attached inside
        // them. bindTouchOnDown is set on the HUD before they are registered.
        CameraLayer touchLayer = hudLayer;
        touchLayer.bindTouchOnDown = true;
        touchLayer.registerTouchArea(pauseSprite);
        hudLayer.registerTouchArea(actionPad);
        hudLayer.registerTouchArea(slingPad);
        hudLayer.registerTouchArea(directionPad);
        hudLayer.registerTouchArea(storeSprite);
        // Builds the control hierarchy: the buttons go inside their pads and the joystick inside
        // the direction pad, then the pads and texts go onto the HUD.
        joystickSprite.attachChild(leftButton);
        joystickSprite.attachChild(rightButton);
        joystickSprite.setAlpha(0.4F);
        directionPad.attachChild(joystickSprite);
        actionPad.attachChild(actionButton);
        slingPad.attachChild(slingButtonSprite);
        slingPad.attachChild(throwButtonSprite);
        hudLayer.attachChild(storeSprite);
        hudLayer.attachChild(pauseSprite);
        hudLayer.attachChild(scoreText);
        hudLayer.attachChild(slingPad);
        hudLayer.attachChild(actionPad);
        hudLayer.attachChild(directionPad);
        // Links the HUD and the camera both ways. The null check guards the back-reference.
        Camera hudCamera = this.camera;
        HudLayer attachedHud = hudLayer;
        hudCamera.hud = attachedHud;
        if (attachedHud != null) {
            attachedHud.camera = hudCamera;
        }
        // Pause overlay: a 620 by 620 transparent panel that holds a black rectangle at 80%
        // opacity and three star buttons 100 apart at y 250. The panel starts at alpha 0 with
        // shown set to false.
        OverlayPanel panel = new OverlayPanel(0.0F, 0.0F, 620.0F, 620.0F, vbom);
        panel.label = "0";
        panel.shown = false;
        panel.color.set(transparent);
        panel.onColorChanged();
        // When no review info is cached yet, a ReviewClient is stored in ReviewHolder and asked
        // for a flow, using the application context reached from panel.context. Failures are only
        // printed.
        if (ReviewHolder.reviewInfo == null) {
            try {
                Context applicationContext = panel.context.getApplicationContext();
                Context applicationContext1 = applicationContext.getApplicationContext();
                Context reviewContext = applicationContext1 != null ? applicationContext1 : applicationContext;
                ReviewConnection connection = new ReviewConnection(reviewContext);
                (ReviewHolder.reviewClient = new ReviewClient(connection)).requestFlow().addOnCompleteListener(new ReviewCallback(1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        GameContext current = GameContext.INSTANCE;
        panel.context = current.activity;
        panel.centerX = 310.0F;
        float panelCenterX = panel.width / 2.0F;
        float panelCenterY = panel.height / 2.0F;
        Sprite blackSprite = new RectangleSprite(panelCenterX, panelCenterY, 620.0F, 1000.0F, vbom);
        blackSprite.setColor(Tint.BLACK);
        blackSprite.setAlpha(0.8F);
        panel.attachChild(blackSprite);
        panel.setAlpha(0.0F);
        panel.firstStar = new ButtonSprite(350.0F, 250.0F, current.starRegion, vbom, 1);
        panel.secondStar = new ButtonSprite(450.0F, 250.0F, current.starRegion, vbom, 1);
        panel.thirdStar = new ButtonSprite(550.0F, 250.0F, current.starRegion, vbom, 1);
        panel.attachChild(panel.firstStar);
        panel.attachChild(panel.secondStar);
        panel.attachChild(panel.thirdStar);
        pauseOverlay = panel;
        pauseMenu = new PauseMenu(this.vbom);
        hudLayer.attachChild(pauseMenu);
        hudLayer.registerTouchArea(pauseMenu.resumeButton);
        // Physics world with a gravity of -35 on y and a LevelContactListener for this scene.
        // Registering the world as an update handler steps it with the scene. It must exist before
        // loadLevel, which creates bodies in it.
        Vector2 gravity = new Vector2(0.0F, -35.0F);
        physicsWorld = new PhysicsWorld(gravity);
        LevelContactListener contactListener = new LevelContactListener(this, 7);
        physicsWorld.world.setContactListener(contactListener);
        registerUpdateHandler(physicsWorld);
        // loadLevel fills blockGrid and creates the player and every map entity. The row-body
        // pass, the pooled objects and the power-ups below all rely on that.
        loadLevel(levelNumber);
        // Gives each run of blocks with free space above one shared body and enemy barriers at both ends.
        int width = this.blockGrid[0].length;
        // Rows start at 2, so row - 1 always exists. A cell starts a run only when the cell above
        // it is empty, which selects the top half of each 2x2 block.
        for (int row = 2; row < this.blockGrid.length; row++) {
            int col = 0;
            int end = 0;
            while (true) {
                Block[][] grid = this.blockGrid;
                if (col >= grid[0].length) {
                    break;
                }
                if (grid[row][col] != null && grid[row - 1][col] == null) {
                    // Finds the run's exclusive end by stepping two columns, one block, at a time
                    // while the cells are filled. Example: blocks at columns 4, 6 and 8 give an
                    // end of 10.
                    for (end = col; end < width && this.blockGrid[row][end] != null; end += 2) {}
                    // A span over 2 means at least two blocks; a single block gets no shared body,
                    // and col jumps to end. Example: with col 4 and end 10 in row 5, y is 720 -
                    // 160 = 560, and the barriers are 4-wide, 32-tall boxes at x 126 and 322.
                    if (end - col > 2) {
                        Body support = BodyBuilder.createRowBody(row, col, end, physicsWorld, LevelScene.groundFixture);
                        float y = 720 - row * 32;
                        FixtureDef barrier = barrierFixture;
                        FixtureFactory.createStaticBox(physicsWorld, col * 32 - 2, y, 4.0F, 32.0F, barrier).userData = "enemy_obstacle";
                        FixtureFactory.createStaticBox(physicsWorld, end * 32 + 2, y, 4.0F, 32.0F, barrier).userData = "enemy_obstacle";
                        // Every block in the run points at the shared body. updateBlockBody later
                        // uses these references to deactivate and rebuild parts of the run.
                        for (; col < end; col += 2) {
                            this.blockGrid[row][col].body = support;
                        }
                    }
                } else {
                    // No run starts here, so the scan moves one column. end carries the scan
                    // position because col is reset from it.
                    end++;
                }
                col = end;
            }
        }
        // Pool of 10 projectiles, each attached at zIndex 3 and scaled to 0.8. onKeyEvent reuses
        // the first one whose body is inactive.
        projectiles = new ArrayList<>();
        for (int index = 0; index < 10; index++) {
            TextureRegion region = this.gameContext.projectileRegion;
            Sprite projectile = new Projectile(this, region, this.vbom, physicsWorld, projectileFixture);
            projectile.setScale(0.8F, 0.8F);
            projectile.zIndex = 3;
            attachChild(projectile);
            projectiles.add(projectile);
        }
        // Four debris groups of four block pieces each, parked at (-100, -100) and scaled to 0.3.
        // Every piece has its own body, which carries the sprite as userData, and a BodyConnector
        // makes the sprite follow the body.
        for (int group = 0; group < 4; group++) {
            Body[] fixtureGroup = new Body[4];
            for (int index = 0; index < 4; index++) {
                TextureRegion region = this.gameContext.blockRegion;
                ButtonSprite piece = new ButtonSprite(-100.0F, -100.0F, region, this.vbom, 1);
                piece.tileIndex = blockStyle * 3 - 1;
                piece.zIndex = 3;
                piece.setScale(0.3F, 0.3F);
                attachChild(piece);
                Body body = FixtureFactory.createBody(physicsWorld, piece, 3, FixtureFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 0, (short) 0));
                physicsWorld.registerConnector(new BodyConnector(piece, body, true, true));
                body.userData = piece;
                fixtureGroup[index] = body;
            }
            debrisGroups.add(fixtureGroup);
        }
        // Runs after loadLevel, because the power-ups act on player and the hidden-block reveal
        // edits blockGrid.
        applyPowerUpsFromPrefs();
        // Moves the HUD to y -2000, out of view while the level starts.
        GameContext.INSTANCE.camera.hud.setY(-2000.0F);
        // The fade overlay starts at (-1000, -1000), black, at zIndex 10. sortChildren then orders
        // all children by the zIndex values set so far.
        fadeOverlay = new RectangleSprite(-1000.0F, -1000.0F, 30000.0F, 704.0F, this.vbom);
        fadeOverlay.cullingEnabled = true;
        fadeOverlay.zIndex = 10;
        fadeOverlay.setColor(Tint.BLACK);
        attachChild(fadeOverlay);
        sortChildren();
        // Places the shared transition curtain at the camera's left bound and shows it. A
        // LevelTask is then started through a 0.2 s DelayTimer.
        SceneTransition transition = SceneTransition.INSTANCE;
        transition.curtain.setX(this.camera.boundsMinX);
        showOverlay(transition.curtain, false, false);
        LevelTask startTask = new LevelTask(this, level, 0);
        registerUpdateHandler(new DelayTimer(0.2F, false, startTask));
    }

    // Resolves a contact between the player and an enemy and returns an outcome code.
    public static int resolveEnemyCollision(LevelScene levelScene, Player player, Enemy enemy, boolean faceDown, boolean isFirstHit) {
        // Codes returned: 3 when a participant is null, the two don't overlap, the enemy is
        // already dying, or a stomp or invincible hit lands on an enemy whose removeOnHit is
        // false. 2 for such a hit on a removeOnHit enemy, or for kicking a resting shell. 1 when
        // the player is hurt. 4 for an overlap with a live enemy that none of these branches
        // handled.
        int result = 3;
        if (enemy != null && player != null && player.collidesWith(enemy)) {
            boolean dying = enemy.dying;
            if (!dying) {
                if (!dying) {
                    // The stomp, kick and damage checks all need canStomp true, faceDown false, an
                    // enemy that isn't inactive and a player that isn't dead. Otherwise the
                    // overlap falls through to code 4.
                    if (levelScene.canStomp && !faceDown && !enemy.inactive && !player.dead) {
                        boolean stomped;
                        // Only the first hit of a contact can stomp. Later hits go on to the
                        // invincible, shell or damage branches.
                        if (isFirstHit) {
                            // A stomp needs the feet to be no more than half the enemy height plus
                            // 5 pixels above the enemy's centre, and the y component of
                            // player.body.getLinearVelocity() below -8. Example: feet at 80 and enemy height 32
                            // give 80 + 16 + 5 = 101, which stomps an enemy centred at y 100.
                            float feetY = player.posY - player.height / 2.0F;
                            stomped = enemy.height / 2.0F + feetY + 5.0F > enemy.posY && player.body.getLinearVelocity().y < -8.0F;
                        } else {
                            stomped = false;
                        }
                        // Star invincibility knocks the enemy out even without a stomp. A real
                        // stomp bounces the player and clears canStomp, so no second stomp happens
                        // until canStomp is set true again. Both cases add 100 to the score.
                        if (player.invincible || stomped) {
                            if (stomped) {
                                player.bounce();
                                levelScene.canStomp = false;
                            }
                            // A shell enemy gets a direction from the player's side: -1 when the
                            // player is left of the enemy, otherwise 1.
                            if (enemy.hasShell) {
                                if (player.posX < enemy.posX) {
                                    enemy.moveDirection = -1;
                                } else {
                                    enemy.moveDirection = 1;
                                }
                            }
                            if (player.invincible) {
                                enemy.knockOut(-1);
                            } else {
                                enemy.stomp();
                            }
                            levelScene.addScore(100);
                            if (!enemy.removeOnHit) {
                                return result;
                            }
                            return 2;
                        }
                        // A shell enemy that shows its last tile and isn't sliding is kicked
                        // instead of hurting the player. It gets the same side-based direction and
                        // stomp(), and the code is 2 with no score added.
                        if (enemy.hasShell && enemy.tileIndex == enemy.getTileCount() - 1 && !enemy.shellSliding) {
                            if (player.posX < enemy.posX) {
                                enemy.moveDirection = -1;
                            } else {
                                enemy.moveDirection = 1;
                            }
                            enemy.stomp();
                            return 2;
                        }
                        // A harmful enemy hurts a player who isn't already dying. At power level 0
                        // the music pauses and killPlayer runs with showJump true; at higher
                        // levels animation state 8 plays. Either way the code is 1.
                        if (!enemy.harmless && !player.dying) {
                            if (player.getPowerLevel() == 0) {
                                MusicPlayer music = levelScene.backgroundMusic;
                                if (music != null) {
                                    music.pause();
                                }
                                levelScene.killPlayer(true, false);
                            } else {
                                player.playStateAnimation(8);
                            }
                            return 1;
                        }
                    }
                } else {
                    player.bounce();
                }
                result = 4;
            }
        }
        return result;
    }

    @Override
    public final void onPause() {}

    @Override
    public final void onResume() {}

    /**
     * Every key event is consumed, because all paths return true. A sets movingLeft to true and D
     * sets it to false.
     */
    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        // A: a canceled event stops movement first, ACTION_DOWN starts moving left, and any other
        // action stops. A canceled up event therefore calls stopMoving twice.
        if (keyCode == KeyEvent.KEYCODE_A) {
            if (event.isCanceled()) {
                player.stopMoving();
            }
            int action = event.getAction();
            if (action != KeyEvent.ACTION_DOWN) {
                if (action != KeyEvent.ACTION_UP) {
                    player.stopMoving();
                } else {
                    player.stopMoving();
                }
            } else {
                Player current = player;
                current.movingLeft = true;
                current.moving = true;
                current.startMoving();
            }
        } else if (keyCode == KeyEvent.KEYCODE_D) {
            // D: ACTION_DOWN starts moving right and ACTION_UP stops. Unlike A, other actions
            // change nothing.
            int action = event.getAction();
            if (action != KeyEvent.ACTION_DOWN) {
                if (action == KeyEvent.ACTION_UP) {
                    player.stopMoving();
                }
            } else {
                Player current = player;
                current.movingLeft = false;
                current.moving = true;
                current.startMoving();
            }
        } else if (keyCode == KeyEvent.KEYCODE_C) {
            // C reads the action and does nothing else.
            event.getAction();
        } else if (keyCode == KeyEvent.KEYCODE_Z && event.getAction() == KeyEvent.ACTION_DOWN && bullets > 0) {
            // Fires the first projectile whose body.isActive() is false. When all 10 return true, nothing
            // fires but the event is still consumed.
            for (int index = 0; index < projectiles.size(); index++) {
                // Reached for Z on key down with bullets above 0. bullets is only checked here,
                // not changed.
                Body body = ((Projectile) projectiles.get(index)).body;
                if (!body.isActive()) {
                    // The shoot sound plays only when it is not null.
                    SoundEffect shootSound = gameContext.shootSound;
                    if (shootSound != null) {
                        shootSound.play();
                    }
                    ((Projectile) projectiles.get(index)).visible = true;
                    body.setActive(true);
                    ((Projectile) projectiles.get(index)).setFlippedHorizontal(false);
                    Player current = player;
                    float velocityX;
                    // The same value is both the spawn offset and the horizontal speed: 15 pixels
                    // ahead of the player on the facing side, and 15 along that side.
                    if (current.facingLeft) {
                        velocityX = -15.0F;
                    } else {
                        velocityX = 15.0F;
                    }
                    // Body positions are scene pixels divided by 32. Example: a player at (320,
                    // 160) facing right puts the projectile at (335/32, 160/32) = (10.47, 5),
                    // moving at (15, 3).
                    body.setPosition((current.posX + velocityX) / 32.0F, current.posY / 32.0F);
                    ((Projectile) projectiles.get(index)).flying = true;
                    ((Projectile) projectiles.get(index)).velocityX = velocityX;
                    ((Projectile) projectiles.get(index)).exploded = false;
                    ((Projectile) projectiles.get(index)).tileIndex = 0;
                    // Returns right after one shot, so one key press fires at most one projectile.
                    body.setLinearVelocity(velocityX, 3.0F);
                    return true;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Rewrites the coins text from the current coins field and runs a ColorEffect with a
     * ModifierCallback built with 2. updateCoinsText does the same rewrite without the effect.
     */
    public final void refreshCoinsText() {
        TextSprite sprite = coinsText;
        StringBuilder builder = new StringBuilder();
        StringUtil.appendResource(gameContext.activity, com.pizzamedia.leoworld.jungleadventure.R.string.coins, builder, "\n");
        sprite.setText(builder.append(coins).toString());
        coinsText.registerEntityModifier(new ColorEffect(0.5F, 1.0F, 1.1F, new ModifierCallback(this, 2)));
    }

    /**
     * Rewrites the coins text only, for updates that need no highlight.
     */
    public final void updateCoinsText() {
        TextSprite sprite = coinsText;
        StringBuilder builder = new StringBuilder();
        StringUtil.appendResource(gameContext.activity, com.pizzamedia.leoworld.jungleadventure.R.string.coins, builder, "\n");
        sprite.setText(builder.append(coins).toString());
    }

    /**
     * Adds points to scoreValue, not to score, and rewrites the score text as the label, a newline
     * and the total. It then runs a ColorEffect with a ModifierCallback built with 1. Example:
     * scoreValue 300 plus 100 shows the label over 400.
     */
    public final void addScore(int points) {
        scoreValue += points;
        TextSprite sprite = scoreText;
        StringBuilder builder = new StringBuilder();
        StringUtil.appendResource(gameContext.activity, com.pizzamedia.leoworld.jungleadventure.R.string.score, builder, "\n");
        sprite.setText(builder.append(scoreValue).toString());
        scoreText.registerEntityModifier(new ColorEffect(0.5F, 1.0F, 1.1F, new ModifierCallback(this, 1)));
    }

    /**
     * Builds one ParallaxLayer, tileColumns * 64 wide, from the context's layer regions, walking
     * them from last to first so the last region gets depth 0. Each part's factor is depth * 0.5 -
     * 4; for example, three regions give -4.0, -3.5 and -3.0. It then attaches the hidden
     * layerBase, which loadLevel needs before it reads hidden_bonus_level objects.
     */
    public final void createBackgroundLayers() {
        int layerWidth = tiledMap.tileColumns * 64;
        Camera hudCamera = this.camera;
        ParallaxLayer parallaxLayer = new ParallaxLayer(hudCamera, layerWidth);
        int layerIndex = gameContext.parallaxLayers.size() - 1;
        int depth = 0;
        for (; layerIndex >= 0; layerIndex--) {
            GameContext context = GameContext.INSTANCE;
            LayerRegion region = context.parallaxLayers.get(layerIndex);
            BackgroundSprite layerSprite = new BackgroundSprite(600.0F, 352.0F, 1200.0F, 704.0F, region, this.vbom, 0);
            ParallaxPart part = new ParallaxPart(depth * 0.5F + -4.0F, layerSprite);
            parallaxLayer.parts.add(part);
            parallaxLayer.partCount++;
            depth++;
        }
        attachChild(parallaxLayer);
        Sprite base = new Sprite(0.0F, 0.0F);
        layerBase = base;
        base.visible = false;
        attachChild(base);
    }

    /**
     * Creates one enemy or hazard from a map object, chosen by name. Sprites are centred on the
     * object: x = object x + width / 2 and y = 704 - object y - height / 2, which flips the map's
     * downward y. Example: x 320, y 500 and a 32 by 32 size give (336, 188).
     */
    public final void spawnEnemy(MapObject mapObject, String name) {
        // Every call adds 100 to maxScore first, even for a name that matches no branch. fblock,
        // chain, chain2, fireball and saw take the 100 back, so they add nothing; skeleton adds
        // 7000 more and snowman 100 more.
        maxScore += 100;
        boolean isWorm = name.equals("worm");
        GameContext resources = this.gameContext;
        int objectHeight = mapObject.height;
        int objectWidth = mapObject.width;
        int objectY = mapObject.y;
        int objectX = mapObject.x;
        if (isWorm) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            // Worm, hedgehog, flying fish, sea fish and crab are all Walker, with different
            // regions and fixtures and a last argument from 0 to 4. Snail and turtle share
            // ShellEnemy with 0 and 1.
            Sprite wormSprite = new Walker(this, x, y, resources.wormRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, 0);
            wormSprite.zIndex = 2;
            attachChild(wormSprite);
        } else if (name.equals("snail")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite snailSprite = new ShellEnemy(this, x, y, resources.snailRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, 0);
            snailSprite.zIndex = 2;
            attachChild(snailSprite);
        } else if (name.equals("turtle")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite turtleSprite = new ShellEnemy(this, x, y, resources.turtleRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, 1);
            turtleSprite.zIndex = 2;
            attachChild(turtleSprite);
        } else if (name.equals("hedgehog")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite hedgehogSprite = new Walker(this, x, y, resources.hedgehogRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, 1);
            hedgehogSprite.zIndex = 2;
            attachChild(hedgehogSprite);
        } else if (name.equals("fblock")) {
            maxScore -= 100;
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite fBlockSprite = new FallingBlock(this, x, y, resources.fallingBlockRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera);
            fBlockSprite.zIndex = 2;
            attachChild(fBlockSprite);
        } else if (name.equals("ffish")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite ffishSprite = new Walker(this, x, y, resources.flyingFishRegion, this.vbom, physicsWorld, obstacleFixture, this.camera, 2);
            ffishSprite.zIndex = 2;
            attachChild(ffishSprite);
        } else if (name.equals("sea_bomb")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite bombSprite = new MovingHazard(this, x, y, resources.seaBombRegion, this.vbom, physicsWorld, obstacleFixture, this.camera, 0);
            bombSprite.zIndex = 2;
            attachChild(bombSprite);
        } else if (name.equals("sea_fish")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite fishSprite = new Walker(this, x, y, resources.seaFishRegion, this.vbom, physicsWorld, obstacleFixture, this.camera, 3);
            fishSprite.zIndex = 2;
            attachChild(fishSprite);
        } else if (name.equals("crab")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite crabSprite = new Walker(this, x, y, resources.crabRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, 4);
            crabSprite.zIndex = 2;
            attachChild(crabSprite);
        } else if (name.equals("octopus")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite octopusSprite = new Octopus(this, x, y, resources.octopusRegion, this.vbom, physicsWorld, octopusFixture, this.camera);
            octopusSprite.zIndex = 2;
            attachChild(octopusSprite);
        } else if (name.equals("spider")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite spiderSprite = new Spider(this, x, y, resources.spiderRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, 0);
            spiderSprite.zIndex = 2;
            attachChild(spiderSprite);
        } else if (name.equals("spider_white")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite spiderSprite = new Spider(this, x, y, resources.spiderRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, 1);
            spiderSprite.zIndex = 2;
            attachChild(spiderSprite);
        } else if (name.equals("bird")) {
            float x = objectX - this.width / 2.0F;
            float y = 704 - objectY - this.height / 2.0F;
            Sprite birdSprite = new Bird(this, x, y, resources.birdRegion, this.vbom, physicsWorld, obstacleFixture, this.camera);
            BirdTask birdTask = new BirdTask(this, 12, birdSprite);
            // The bird runs a BirdTask through a 4-second DelayTimer flagged true and registered
            // on the bird itself.
            birdSprite.registerUpdateHandler(new DelayTimer(4.0F, true, birdTask));
            birdSprite.zIndex = 2;
            attachChild(birdSprite);
        } else if (name.equals("vbird")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite vbirdSprite = new MovingHazard(this, x, y, resources.verticalBirdRegion, this.vbom, physicsWorld, obstacleFixture, this.camera, 1);
            vbirdSprite.zIndex = 2;
            attachChild(vbirdSprite);
        } else if (name.equals("bee")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite beeSprite = new Bee(this, x, y, resources.beeRegion, this.vbom, physicsWorld, obstacleFixture, this.camera, this);
            beeSprite.zIndex = 2;
            attachChild(beeSprite);
        } else if (name.equals("frog")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite frogSprite = new Frog(this, x, y, resources.frogRegion, this.vbom, physicsWorld, LevelScene.frogFixture, this.camera, this);
            frogSprite.zIndex = 2;
            attachChild(frogSprite);
        } else if (name.equals("chain")) {
            maxScore -= 100;
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite chainSprite = new ChainHazard(this, x, y, resources.chainRegion, this.vbom, this.camera, 0);
            chainSprite.zIndex = 2;
            attachChild(chainSprite);
        } else if (name.equals("chain2")) {
            maxScore -= 100;
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite chain2Sprite = new ChainHazard(this, x, y, resources.secondChainRegion, this.vbom, this.camera, 1);
            chain2Sprite.zIndex = 2;
            attachChild(chain2Sprite);
        } else if (name.equals("fireball")) {
            maxScore -= 100;
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite fireballSprite = new StaticItem(this, x, y, resources.fireballRegion, this.vbom, this.camera);
            fireballSprite.zIndex = 2;
            attachChild(fireballSprite);
        } else if (name.equals("saw")) {
            maxScore -= 100;
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite sawSprite = new MovingHazard(this, x, y, resources.sawRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, 2);
            sawSprite.zIndex = 2;
            // Saw and cactus attach to hazardLayer rather than to the scene. loadLevel attaches
            // hazardLayer before the tiled map, and the cactus is also marked not stompable.
            hazardLayer.attachChild(sawSprite);
        } else if (name.equals("cactus")) {
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Enemy enemy = new Cactus(this, x, y, resources.cactusRegion, this.vbom, physicsWorld, LevelScene.enemyFixture, this.camera, this);
            enemy.stompable = false;
            hazardLayer.attachChild(enemy);
        } else if (name.equals("skeleton")) {
            maxScore += 7000;
            // The skeleton's type comes from the second property through Integer.parseInt, so the
            // object needs at least two properties with a numeric second value, or this throws.
            int type = Integer.parseInt(mapObject.properties.get(1).value);
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            // Skeleton and snowman receive the player field, so the map's player group has to be
            // read before the enemies group for them to get a non-null player.
            Sprite skeletonSprite = new Skeleton(x, y, type, this.camera, physicsWorld, LevelScene.enemyFixture, player, this, this, resources.skeletonRegion, this.vbom);
            skeletonSprite.zIndex = 2;
            attachChild(skeletonSprite);
        } else if (name.equals("snowman")) {
            maxScore += 100;
            float x = objectWidth / 2 + objectX;
            float y = 704 - objectY - objectHeight / 2;
            Sprite snowmanSprite = new Snowman(this, x, y, resources.snowmanRegion, this.vbom, physicsWorld, LevelScene.groundFixture, this.camera, player, this);
            snowmanSprite.zIndex = 2;
            attachChild(snowmanSprite);
        }
    }

    // Rebuilds the shared row bodies when a block appears (revealing) or is removed.
    public final void updateBlockBody(Block block, boolean revealing) {
        // Every rebuilt body uses groundFixture. Removal reads cells col - 2 and col + 2 before
        // any bounds check, so the block must not sit within two columns of either grid edge.
        FixtureDef mergeFixture = LevelScene.groundFixture;
        if (revealing) {
            Block[][] grid = this.blockGrid;
            int row = block.row;
            Block[] cells = grid[row];
            int col = block.col;
            // Revealing reads the same neighbour cells first. The block must already be in
            // blockGrid, since the edge scans start from its own column.
            Block right = cells[col + 2];
            // With no neighbour on either side, nothing is rebuilt and the revealed block keeps
            // whatever body it has.
            if (right != null || cells[col - 2] != null) {
                // Left side empty, right run present: one body from the block to the right run's
                // end replaces the run's old body. Scanning from the block, the first non-null
                // body found is deactivated: the block's own body, or else its right neighbour's.
                if (col >= 2 && cells[col - 2] == null) {
                    if (right != null) {
                        // Example: revealing at column 4 with blocks at 6 and 8 gives edgeRight 10
                        // and a body from 4 to 10.
                        int edgeRight = findBlockEdge(col, row, false);
                        if (Math.abs(edgeRight - block.col) > 2) {
                            Body fusedBody = BodyBuilder.createRowBody(block.row, block.col, edgeRight, physicsWorld, mergeFixture);
                            int index = block.col;
                            boolean first = false;
                            for (; index < edgeRight; index += 2) {
                                if (!first) {
                                    Body existingBody = this.blockGrid[block.row][index].body;
                                    if (existingBody != null) {
                                        existingBody.setActive(false);
                                        first = true;
                                    }
                                }
                                this.blockGrid[block.row][index].body = fusedBody;
                            }
                        } else {
                            Body existingBody = this.blockGrid[block.row][block.col + 2].body;
                            if (existingBody != null) {
                                existingBody.setActive(false);
                            }
                        }
                    }
                } else if (col < grid[0].length - 2 && right == null) {
                    if (cells[col - 2] != null) {
                        int edgeLeft = findBlockEdge(col, row, true);
                        if (Math.abs(edgeLeft - (block.col + 2)) > 2) {
                            Body fusedBody = BodyBuilder.createRowBody(block.row, edgeLeft, block.col + 2, physicsWorld, mergeFixture);
                            Body existingBody = this.blockGrid[block.row][block.col - 2].body;
                            if (existingBody != null) {
                                existingBody.setActive(false);
                            }
                            for (; edgeLeft <= block.col; edgeLeft += 2) {
                                this.blockGrid[block.row][edgeLeft].body = fusedBody;
                            }
                        } else {
                            Body existingBody = this.blockGrid[block.row][block.col - 2].body;
                            if (existingBody != null) {
                                existingBody.setActive(false);
                            }
                        }
                    }
                } else {
                    // Neighbours on both sides: one body spans from the left edge to the right
                    // edge and replaces the bodies of all other blocks in the span. The revealed
                    // block's own body is not touched. Example: runs 2-4 and 8-10 around a reveal
                    // at 6 give one body from 2 to 12.
                    int edgeLeft = findBlockEdge(col, row, true);
                    int edgeRight = findBlockEdge(block.col, block.row, false);
                    Body fusedBody = BodyBuilder.createRowBody(block.row, edgeLeft, edgeRight, physicsWorld, mergeFixture);
                    for (; edgeLeft < edgeRight; edgeLeft += 2) {
                        if (edgeLeft != block.col) {
                            Body existingBody = this.blockGrid[block.row][edgeLeft].body;
                            if (existingBody != null) {
                                existingBody.setActive(false);
                            }
                        }
                        this.blockGrid[block.row][edgeLeft].body = fusedBody;
                    }
                }
            }
        } else {
            Body blockBody = block.body;
            // Body work happens only when the removed block has a body and body.isActive() is true. The
            // four grid cells are cleared below either way.
            if (blockBody != null && blockBody.isActive()) {
                Block[][] grid = this.blockGrid;
                int row = block.row;
                Block[] cells = grid[row];
                int col = block.col;
                int next = col + 2;
                Block right = cells[next];
                // Removal with no neighbours: only the block's own body is deactivated.
                if (right == null && cells[col - 2] == null) {
                    block.body.setActive(false);
                } else if (col >= 2 && cells[col - 2] == null) {
                    int edgeRight = findBlockEdge(next, row, false);
                    if (Math.abs(edgeRight - (block.col + 2)) > 2) {
                        Body fusedBody = BodyBuilder.createRowBody(block.row, block.col + 2, edgeRight, physicsWorld, mergeFixture);
                        for (int index = block.col + 2; index < edgeRight; index += 2) {
                            this.blockGrid[block.row][index].body = fusedBody;
                        }
                    }
                    block.body.setActive(false);
                } else if (col < grid[0].length - 2 && right == null) {
                    int edgeLeft = findBlockEdge(col - 2, row, true);
                    if (Math.abs(block.col - edgeLeft) > 2) {
                        Body fusedBody = BodyBuilder.createRowBody(block.row, edgeLeft, block.col, physicsWorld, mergeFixture);
                        for (; edgeLeft < block.col; edgeLeft += 2) {
                            this.blockGrid[block.row][edgeLeft].body = fusedBody;
                        }
                    }
                    block.body.setActive(false);
                } else {
                    int edgeRight = findBlockEdge(next, row, false);
                    if (Math.abs(edgeRight - (block.col + 2)) > 2) {
                        Body fusedBody = BodyBuilder.createRowBody(block.row, block.col + 2, edgeRight, physicsWorld, mergeFixture);
                        for (int index = block.col + 2; index < edgeRight; index += 2) {
                            this.blockGrid[block.row][index].body = fusedBody;
                        }
                    }
                    int edgeLeft = findBlockEdge(block.col - 2, block.row, true);
                    if (Math.abs(block.col - edgeLeft) > 2) {
                        Body fusedBody = BodyBuilder.createRowBody(block.row, edgeLeft, block.col, physicsWorld, mergeFixture);
                        for (; edgeLeft < block.col; edgeLeft += 2) {
                            this.blockGrid[block.row][edgeLeft].body = fusedBody;
                        }
                    }
                    block.body.setActive(false);
                }
            }
            Block[][] grid = this.blockGrid;
            int row = block.row;
            Block[] cells = grid[row];
            int col = block.col;
            cells[col] = null;
            Block[] sameRow = grid[row];
            int nextCol = col + 1;
            sameRow[nextCol] = null;
            int rowBelow = row + 1;
            grid[rowBelow][col] = null;
            grid[rowBelow][nextCol] = null;
        }
    }

    /**
     * Walks a row two columns at a time. Scanning right returns the first column that is empty or
     * past the grid's width, an exclusive end. Scanning left passes every filled cell and returns
     * the last filled one, an inclusive start. Example with blocks at 4, 6 and 8: right from 4
     * gives 10, and left from 8 gives 4. If the start cell is empty, right returns col and left
     * returns col + 2.
     */
    public final int findBlockEdge(int col, int row, boolean scanLeft) {
        if (!scanLeft) {
            while (true) {
                Block[][] grid = this.blockGrid;
                if (col >= grid[0].length || grid[row][col] == null) {
                    return col;
                }
                col += 2;
            }
        }
        for (; col >= 0 && this.blockGrid[row][col] != null; col -= 2) {}
        col += 2;
        return col;
    }

    /**
     * Loads tmx/level<level>.tmx and turns each object group, matched by name, into bodies,
     * sprites, triggers and grid blocks; groups with other names are ignored. It is called from
     * the constructor once physicsWorld exists, and it sets hazardLayer, tiledMap, blockGrid and
     * player.
     */
    public final void loadLevel(int level) {
        // hazardLayer is created first because spawnEnemy attaches saws and cacti to it while the
        // groups are read.
        hazardLayer = new Sprite();
        try {
            AssetManager assets = GameContext.getInstance().activity.getAssets();
            TextureStore textureStore = GameContext.getInstance().activity.getTextureStore();
            TextureOptions options = TextureOptions.BILINEAR;
            TileLoadListener listener = new TileLoadListener(this, 7);
            // A TMXLoadException is logged, and loading goes on with whatever tiledMap holds.
            TiledMap map = new MapLoader(assets, textureStore, options, this.vbom, listener, 3).load("tmx/level" + level + ".tmx");
            tiledMap = map;
            map.anchorX = 0.0F;
            map.anchorY = 0.0F;
            map.localAnchorX = map.width * 0.0F;
            map.localAnchorY = map.height * 0.0F;
            map.transformDirty = true;
            map.inverseTransformDirty = true;
        } catch (TMXLoadException e) {
            DebugLog.error(e);
        }
        // The background layers and layerBase are built before the object groups, so
        // hidden_bonus_level objects can attach to layerBase.
        createBackgroundLayers();
        attachChild(hazardLayer);
        attachChild(tiledMap);
        int rowCount = tiledMap.getRowCount();
        int columnCount = tiledMap.tileColumns;
        // The block grid has one row per map row and one column per tile column.
        this.blockGrid = new Block[rowCount][columnCount];
        GameContext resources = this.gameContext;
        float playerScreenX = resources.cameraStartX;
        Camera hudCamera = this.camera;
        // The camera's left bound is 0 while GameContext.cameraStartX is negative, and
        // cameraStartX otherwise. The right and upper bounds are the map's pixel width and height,
        // and levelWidth and GameContext.levelEndX both take the resulting right bound.
        if (playerScreenX < 0.0F) {
            TiledMap map = tiledMap;
            float mapWidth = map.tileWidth * map.tileColumns;
            int rows = map.getRowCount();
            hudCamera.setBounds(0.0F, mapWidth, tiledMap.tileHeight * rows);
        } else {
            TiledMap map = tiledMap;
            float mapWidth = map.tileWidth * map.tileColumns;
            int rows = map.getRowCount();
            hudCamera.setBounds(playerScreenX, mapWidth, tiledMap.tileHeight * rows);
        }
        resources.levelEndX = this.levelWidth = hudCamera.boundsMaxX;
        hudCamera.enableBounds();
        ArrayList groups = tiledMap.getObjectGroups();
        // Fixture for trap bodies, with friction 0.5. The body's first fixture is switched to a
        // sensor after creation.
        FixtureDef triggerCargoFixture = new FixtureDef();
        triggerCargoFixture.density = 0.0F;
        triggerCargoFixture.restitution = 0.0F;
        triggerCargoFixture.friction = 0.5F;
        triggerCargoFixture.isSensor = false;
        for (ObjectGroup group : (ArrayList<ObjectGroup>) groups) {
            ArrayList objects = group.getObjects();
            // Each physics object becomes static bodies built from groundFixture and cargoFixture,
            // with 4 by 32 enemy_obstacle boxes 2 pixels outside both ends at y 720 - object y.
            // Example: x 100, width 200 and y 300 give boxes at x 302 and 98, y 420.
            if (group.getName().equals("physics")) {
                for (MapObject object : (ArrayList<MapObject>) objects) {
                    BodyBuilder.createObjectBody(object, physicsWorld, LevelScene.groundFixture, cargoFixture);
                    int objectX = object.getX();
                    float rightX = object.getWidth() + objectX + 2;
                    float topY = 720 - object.getY();
                    FixtureDef barrier = barrierFixture;
                    FixtureFactory.createStaticBox(physicsWorld, rightX, topY, 4.0F, 32.0F, barrier).setUserData("enemy_obstacle");
                    FixtureFactory.createStaticBox(physicsWorld, object.getX() - 2, 720 - object.getY(), 4.0F, 32.0F, barrier).setUserData("enemy_obstacle");
                }
            } else {
                boolean isArrow = group.getName().equals("arrow");
                BufferManager vbom = this.vbom;
                // Arrow signs and coins are placed at the object's x and 704 - object y without
                // centring. Each coin adds 50 to maxScore.
                if (isArrow) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        float x = object.getX() + 0.0F;
                        float y = 704.0F - object.getY();
                        attachChild(new ArrowSign(x, y, resources.signArrowRegion, vbom));
                    }
                } else if (group.getName().equals("coins")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        maxScore += 50;
                        float x = object.getX() + 0.0F;
                        float y = 704.0F - object.getY();
                        attachChild(new StaticItem(this, x, y, resources.coinRegion, this.vbom));
                    }
                } else if (group.getName().equals("hidden_bonus_level")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        PropertyList properties = object.getProperties();
                        // Any object here with more than two properties sets hasMultiTriggers. The
                        // first property names the object's role, and objects without properties
                        // are skipped.
                        if (properties.size() > 2) {
                            this.hasMultiTriggers = true;
                        }
                        if (properties.size() != 0) {
                            // isHiddenBonus marks where the bonus area begins. The camera's right
                            // bound becomes the object's x, with a left bound of 0 unless a
                            // checkpoint was reached or cameraStartX is non-negative. The second
                            // property, under, cloud or water, picks the backdrop.
                            if (properties.get(0).getValue().equals("isHiddenBonus")) {
                                mainAreaEndX = hudCamera.boundsMaxX - 32.0F;
                                if (!resources.checkpointReached && !(resources.cameraStartX >= 0.0F)) {
                                    hudCamera.setBounds(0.0F, object.getX(), hudCamera.boundsMaxY);
                                } else {
                                    hudCamera.setBounds(resources.cameraStartX, object.getX(), hudCamera.boundsMaxY);
                                }
                                if (properties.get(1).getValue().equals("under")) {
                                    bonusLevelType = 0;
                                    // Underground backdrop: a ParallaxLayer tileColumns * 32 -
                                    // object x wide, holding one part at factor -2 whose 1200-wide
                                    // image starts at the object's x, added to layerBase. A player
                                    // already past the object is warped using mainAreaEndX.
                                    int bonusWidth = tiledMap.tileColumns * 32 - object.getX();
                                    ParallaxLayer bgGroup = new ParallaxLayer(hudCamera, bonusWidth);
                                    ImageRegion undergroundRegion = GameContext.getInstance().undergroundRegion;
                                    BackgroundSprite bgSprite = new BackgroundSprite(600.0F, 352.0F, 1200.0F, 704.0F, undergroundRegion, this.vbom);
                                    float startX = object.getX();
                                    bgSprite.setX(startX + 600.0F);
                                    ParallaxPart part = new ParallaxPart(-2.0F, bgSprite);
                                    bgGroup.parts.add(part);
                                    bgGroup.partCount++;
                                    layerBase.attachChild(bgGroup);
                                    if (player.getX() > object.getX()) {
                                        player.warpTo(this, object.getX(), mainAreaEndX);
                                    }
                                } else if (properties.get(1).getValue().equals("cloud")) {
                                    // Sky backdrop: a light-blue rectangle from the object's x to
                                    // levelWidth, plus one cloud per full 500 pixels at object x +
                                    // 500, + 1000 and so on, with a random y from 400 to 599 and
                                    // tile 0 or 1. Example: levelWidth 6400 and x 4000 give 4
                                    // clouds, from 4500 to 6000.
                                    bonusLevelType = 1;
                                    float startX = object.getX();
                                    float centerX = (this.levelWidth - object.getX()) / 2.0F + startX;
                                    float bonusWidth = this.levelWidth - object.getX();
                                    Sprite cloudBg = new RectangleSprite(centerX, 350.0F, bonusWidth, 800.0F, this.vbom);
                                    layerBase.attachChild(cloudBg);
                                    cloudBg.cullingEnabled = true;
                                    cloudBg.setColor(0.20392157F, 0.7372549F, 0.93333334F);
                                    int cloudCount = (int) ((this.levelWidth - object.getX()) / 500.0F);
                                    Random random = new Random();
                                    int index = 0;
                                    while (index < cloudCount) {
                                        float cloudStartX = object.getX();
                                        index++;
                                        float cloudY = random.nextInt(200) + 400;
                                        ButtonSprite cloud = new ButtonSprite(index * 500.0F + cloudStartX, cloudY, resources.cloudRegion, vbom);
                                        layerBase.attachChild(cloud);
                                        cloud.tileIndex = random.nextInt(2);
                                        cloud.cullingEnabled = true;
                                    }
                                    if (player.getX() > object.getX()) {
                                        player.warpTo(this, object.getX(), mainAreaEndX);
                                    }
                                }
                                // Water is tested with its own if rather than an else-if. It sizes
                                // waterRegion to the bonus width, adds the backdrop and sets
                                // player.inWater by whether the player is already past the object.
                                if (properties.get(1).getValue().equals("water")) {
                                    bonusLevelType = 2;
                                    hasWater = true;
                                    resources.waterRegion.setWidth(this.levelWidth - object.getX());
                                    float startX = object.getX();
                                    float centerX = (this.levelWidth - object.getX()) / 2.0F + startX;
                                    float bonusWidth = this.levelWidth - object.getX();
                                    BackgroundSprite waterBg = new BackgroundSprite(centerX, 350.0F, bonusWidth, 720.0F, resources.waterRegion, this.vbom);
                                    layerBase.attachChild(waterBg);
                                    new Random();
                                    if (player.getX() > object.getX()) {
                                        Player current = player;
                                        current.inWater = true;
                                        current.warpTo(this, object.getX(), mainAreaEndX);
                                    } else {
                                        player.inWater = false;
                                    }
                                }
                                // levelWidth and levelEndX shrink to the bonus start. This runs
                                // after the backdrops, so they can still use the full width.
                                resources.levelEndX = this.levelWidth = object.getX();
                            } else if (properties.get(0).getValue().equals("enter")) {
                                // enter, enter_auto, exit and exit_auto become hidden Triggers at
                                // the object's flipped position, told apart by the last argument
                                // 2, 3, 4 or 5. clouds_exit instead passes the object's width and
                                // centres on it.
                                float x = object.getX();
                                float y = 704.0F - object.getY();
                                Sprite trigger = new Trigger(this, x, y, this.vbom, 2);
                                trigger.hide();
                                attachChild(trigger);
                            } else if (properties.get(0).getValue().equals("enter_auto")) {
                                float x = object.getX();
                                float y = 704.0F - object.getY();
                                Sprite trigger = new Trigger(this, x, y, this.vbom, 3);
                                trigger.hide();
                                attachChild(trigger);
                            } else if (properties.get(0).getValue().equals("spawn")) {
                                // spawn, fall, clouds_finish and clouds_enter only record
                                // coordinates in fields.
                                this.spawnX = object.getX();
                                spawnY = object.getY();
                            } else if (properties.get(0).getValue().equals("fall")) {
                                fallX = object.getX();
                            } else if (properties.get(0).getValue().equals("clouds_finish")) {
                                this.cloudsFinishX = object.getX();
                            } else if (properties.get(0).getValue().equals("exit")) {
                                float x = object.getX();
                                float y = 704.0F - object.getY();
                                Sprite trigger = new Trigger(this, x, y, this.vbom, 4);
                                trigger.hide();
                                attachChild(trigger);
                            } else if (properties.get(0).getValue().equals("exit_auto")) {
                                float x = object.getX();
                                float y = 704.0F - object.getY();
                                Sprite trigger = new Trigger(this, x, y, this.vbom, 5);
                                trigger.hide();
                                attachChild(trigger);
                            } else if (properties.get(0).getValue().equals("clouds_exit")) {
                                int objectX = object.getX();
                                float x = object.getWidth() / 2 + objectX;
                                float y = 704.0F - object.getY();
                                float triggerWidth = object.getWidth();
                                Sprite trigger = new Trigger(this, x, y, triggerWidth, this.vbom);
                                trigger.hide();
                                attachChild(trigger);
                            } else if (properties.get(0).getValue().equals("clouds_enter")) {
                                cloudsEnterX = object.getX();
                            }
                        }
                    }
                } else if (group.getName().equals("checkpoint")) {
                    // Each checkpoint is a hidden 10 by 800 rectangle at the object's x, midway
                    // between the camera's minY and maxY, with a CheckpointHandler registered as
                    // its update handler.
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        float x = object.getX();
                        float y = (hudCamera.maxY - hudCamera.minY) / 2.0F;
                        RectangleSprite checkpointTrigger = new RectangleSprite(x, y, 10.0F, 800.0F, this.vbom);
                        checkpointTrigger.registerUpdateHandler(new CheckpointHandler(this, checkpointTrigger, object));
                        checkpointTrigger.hide();
                        attachChild(checkpointTrigger);
                    }
                } else if (group.getName().equals("stand_destroy_blocks")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        // Grid cell from pixel position: row = y / 32 - 1 and col = x / 32 - 1,
                        // truncated. Example: x 320 and y 192 give column 9 and row 5, and the
                        // block fills rows 5-6 and columns 9-10.
                        int row = (int) (object.getY() / 32.0F - 1.0F);
                        int col = (int) (object.getX() / 32.0F - 1.0F);
                        float x = object.getX() + 0.0F;
                        float y = 704.0F - object.getY();
                        Block block = new StandBlock(this, x, y, resources.standBlockRegion, this.vbom, physicsWorld, LevelScene.groundFixture);
                        Block[][] grid = this.blockGrid;
                        grid[row][col] = block;
                        Block[] cells = grid[row];
                        int nextCol = col + 1;
                        cells[nextCol] = block;
                        int rowBelow = row + 1;
                        grid[rowBelow][col] = block;
                        grid[rowBelow][nextCol] = block;
                        block.row = row;
                        block.col = col;
                        attachChild(block);
                    }
                } else if (group.getName().equals("destroyable_blocks")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        int row = (int) (object.getY() / 32.0F - 1.0F);
                        int col = (int) (object.getX() / 32.0F - 1.0F);
                        PropertyList properties = object.getProperties();
                        float x = object.getX() + 0.0F;
                        float y = 704.0F - object.getY();
                        DestroyableBlock block = new DestroyableBlock(x, y, row, col, physicsWorld, LevelScene.groundFixture, this, object, resources.blockRegion, this.vbom);
                        // The first property, when present, gives the hit count through
                        // Integer.parseInt. The tile index works out to hits * 3; for example, 2
                        // hits show tile 6.
                        if (properties.size() > 0) {
                            block.hits = Integer.parseInt(properties.get(0).getValue());
                        } else {
                            block.hits = 0;
                        }
                        // A second property marks a reward and moves the block to zIndex 2: coin
                        // adds 500 to maxScore, star 250, diamond 350 and mush 100. Plain blocks
                        // use zIndex 1.
                        if (properties.size() > 1) {
                            block.setZIndex(2);
                            if (properties.get(1).getValue().equals("coin")) {
                                maxScore += 500;
                            } else if (properties.get(1).getValue().equals("star")) {
                                maxScore += 250;
                            } else if (properties.get(1).getValue().equals("diamond")) {
                                maxScore += 350;
                            } else if (properties.get(1).getValue().equals("mush")) {
                                maxScore += 100;
                            }
                        } else {
                            block.setZIndex(1);
                        }
                        block.tileIndex = (block.hits + 1) * 3 - 3;
                        Block[][] grid = this.blockGrid;
                        grid[row][col] = block;
                        Block[] cells = grid[row];
                        int nextCol = col + 1;
                        cells[nextCol] = block;
                        int rowBelow = row + 1;
                        grid[rowBelow][col] = block;
                        grid[rowBelow][nextCol] = block;
                        block.row = row;
                        block.col = col;
                        attachChild(block);
                    }
                } else if (group.getName().equals("bonus_blocks")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        int row = (int) (object.getY() / 32.0F - 1.0F);
                        int col = (int) (object.getX() / 32.0F - 1.0F);
                        float x = object.getX() + 0.0F;
                        float y = 704.0F - object.getY();
                        BonusBlock block = new BonusBlock(this, x, y, resources.bonusBlockRegion, this.vbom, physicsWorld, LevelScene.groundFixture, object);
                        PropertyList properties = object.getProperties();
                        // Bonus-block rewards add the same amounts, except coin, which adds 50
                        // here.
                        if (properties.size() != 0) {
                            if (properties.get(0).getValue().equals("coin")) {
                                maxScore += 50;
                            } else if (properties.get(0).getValue().equals("star")) {
                                maxScore += 250;
                            } else if (properties.get(0).getValue().equals("diamond")) {
                                maxScore += 350;
                            } else if (properties.get(0).getValue().equals("mush")) {
                                maxScore += 100;
                            }
                        }
                        block.setZIndex(2);
                        Block[][] grid = this.blockGrid;
                        grid[row][col] = block;
                        Block[] cells = grid[row];
                        int nextCol = col + 1;
                        cells[nextCol] = block;
                        int rowBelow = row + 1;
                        grid[rowBelow][col] = block;
                        grid[rowBelow][nextCol] = block;
                        block.row = row;
                        block.col = col;
                        attachChild(block);
                    }
                } else if (group.getName().equals("hidden_blocks")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        // Hidden blocks stay out of blockGrid. Their cell goes into the parallel
                        // row and column lists, and the sprite is hidden with hitBody deactivated
                        // until applyPowerUpsFromPrefs reveals them.
                        int row = (int) (object.getY() / 32.0F - 1.0F);
                        int col = (int) (object.getX() / 32.0F - 1.0F);
                        Integer colValue = col;
                        hiddenBlockCols.add(colValue);
                        Integer rowValue = row;
                        this.hiddenBlockRows.add(rowValue);
                        float x = object.getX() + 0.0F;
                        float y = 704.0F - object.getY();
                        HiddenBlock block = new HiddenBlock(x, y, row, col, physicsWorld, LevelScene.groundFixture, this, object, resources.bonusBlockRegion, this.vbom);
                        PropertyList properties = object.getProperties();
                        if (properties.size() != 0) {
                            if (properties.get(0).getValue().equals("coin")) {
                                maxScore += 50;
                            } else if (properties.get(0).getValue().equals("star")) {
                                maxScore += 250;
                            } else if (properties.get(0).getValue().equals("diamond")) {
                                maxScore += 350;
                            } else if (properties.get(0).getValue().equals("mush")) {
                                maxScore += 100;
                            }
                        }
                        hiddenBlocks.add(block);
                        block.setZIndex(2);
                        block.hide();
                        block.hitBody.setActive(false);
                        block.row = row;
                        block.col = col;
                        attachChild(block);
                    }
                } else if (group.getName().equals("finish")) {
                    // Only the first finish object is used, and it adds 2500 to maxScore. The pole
                    // is raised by half its height so its base sits at the object, the flag starts
                    // 125 below the pole top, a 64 by 32 ground box sits 16 above the flipped y,
                    // and the castle goes 400 to the right with its base at that y.
                    if (objects.size() > 0) {
                        maxScore += 2500;
                        MapObject object = (MapObject) objects.get(0);
                        float x = object.getX();
                        float y = 704.0F - object.getY();
                        BackgroundSprite pole = new BackgroundSprite(x, y, resources.finishPoleRegion, vbom);
                        float poleY = pole.posY;
                        pole.setY(pole.getHeight() / 2.0F + poleY);
                        float flagX = object.getX();
                        FlagSprite flag = new FlagSprite(flagX, 0.0F, resources.flagRegion, vbom);
                        flag.setX(flag.getX() - flag.getWidth() / 2.0F);
                        flag.setFlippedHorizontal(true);
                        float raisedPoleY = pole.posY;
                        flag.setY(pole.getHeight() / 2.0F + raisedPoleY - flag.getHeight() / 2.0F - 125.0F);
                        flag.animate(180L);
                        // FlagRaiseHandler receives the pole, the flag and the pole's raised y.
                        pole.registerUpdateHandler(new FlagRaiseHandler(this, pole, flag, raisedPoleY));
                        FixtureFactory.createStaticBox(physicsWorld, object.getX(), 704.0F - object.getY() + 16.0F, 64.0F, 32.0F, LevelScene.groundFixture).setUserData("ground");
                        pole.cullingEnabled = true;
                        flag.cullingEnabled = true;
                        float castleX = object.getX() + 400;
                        float baseY = 704.0F - object.getY();
                        float castleY = resources.castleRegion.getHeight() / 2.0F + baseY;
                        Sprite castle = new BackgroundSprite(castleX, castleY, resources.castleRegion, vbom);
                        castle.cullingEnabled = true;
                        attachChild(castle);
                        attachChild(pole);
                        attachChild(flag);
                    }
                } else if (group.getName().equals("enemies_obstacles")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        int objectX = object.getX();
                        // Each enemies_obstacles rectangle becomes one centred barrier box of its
                        // own size, tagged enemy_obstacle.
                        FixtureFactory.createStaticBox(physicsWorld, object.getWidth() / 2 + objectX, 704 - object.getY() - object.getHeight() / 2, object.getWidth(), object.getHeight(), barrierFixture).setUserData("enemy_obstacle");
                    }
                } else if (group.getName().equals("enemies")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        PropertyList properties = object.getProperties();
                        if (properties.size() != 0) {
                            spawnEnemy(object, properties.get(0).getValue());
                        }
                    }
                } else if (group.getName().equals("player")) {
                    // Uses the first player object, so the group must not be empty. The saved
                    // power state carries over only one level: it resets to 0 when
                    // playerStateInLevel + 1 < levelNumber. For example, a state saved in level 3
                    // survives into level 4 but not 5. A restore always uses savedPlayerState.
                    MapObject object = (MapObject) objects.get(0);
                    int savedState = levelPrefs.getInt("playerState", 0);
                    if (levelPrefs.getInt("playerStateInLevel", 0) + 1 < levelNumber && !resources.restoring) {
                        savedState = 0;
                    }
                    if (resources.restoring) {
                        savedState = resources.savedPlayerState;
                    }
                    float x = object.getX();
                    float y = 704 - object.getY();
                    Player created = new Player(this, x, y, this.vbom, this.camera, physicsWorld, LevelScene.playerFixture, LevelScene.playerSensorFixture, sensorFixture, savedState);
                    player = created;
                    // Restoring: the body moves to returnX and returnY divided by 32, the sprite
                    // is set back from body units times 32, and the camera's left bound is the
                    // player's x minus 600, clamped at 0. Example: a return x of 400 gives -200,
                    // so 0. Score and power state come from GameContext.
                    if (resources.restoring) {
                        created.playStateAnimation(24);
                        Body body = player.getBody();
                        float bodyX = resources.returnX / 32.0F;
                        float bodyY = resources.returnY / 32.0F;
                        body.setTransform(new Vector2(bodyX, bodyY), 0.0F);
                        Player moved = player;
                        moved.setPosition(moved.getBody().getPosition().x * 32.0F, player.getBody().getPosition().y * 32.0F);
                        float startX = player.getX() - 600.0F;
                        resources.cameraStartX = startX;
                        if (startX < 0.0F) {
                            float maxX = this.levelWidth;
                            int rows = tiledMap.getRowCount();
                            hudCamera.setBounds(0.0F, maxX, tiledMap.tileHeight * rows);
                        } else {
                            float maxX = this.levelWidth;
                            int rows = tiledMap.getRowCount();
                            hudCamera.setBounds(startX, maxX, tiledMap.tileHeight * rows);
                        }
                        player.syncCamera();
                        scoreValue = resources.savedScore;
                        TextSprite textSprite = scoreText;
                        StringBuilder builder = new StringBuilder();
                        StringUtil.appendResource(resources.activity, com.pizzamedia.leoworld.jungleadventure.R.string.score, builder, "\n");
                        textSprite.setText(builder.append(scoreValue).toString());
                        player.powerState = resources.savedPlayerState;
                    } else if (resources.checkpointReached) {
                        created.restoreCheckpoint();
                        Body body = player.getBody();
                        float bodyX = resources.checkpointBodyX;
                        float bodyY = resources.checkpointBodyY;
                        body.setTransform(new Vector2(bodyX, bodyY), 0.0F);
                        Player moved = player;
                        moved.setPosition(moved.getBody().getPosition().x * 32.0F, player.getBody().getPosition().y * 32.0F);
                        float playerX = player.getX();
                        float maxX = this.levelWidth;
                        int rows = tiledMap.getRowCount();
                        hudCamera.setBounds(playerX - 600.0F, maxX, tiledMap.tileHeight * rows);
                        player.syncCamera();
                        scoreValue = resources.checkpointScore;
                        TextSprite textSprite = scoreText;
                        StringBuilder builder = new StringBuilder();
                        StringUtil.appendResource(resources.activity, com.pizzamedia.leoworld.jungleadventure.R.string.score, builder, "\n");
                        textSprite.setText(builder.append(scoreValue).toString());
                    }
                    // Centres the shared background entity on the camera after whichever branch
                    // ran.
                    GameContext.getInstance().backgroundEntity.setX(hudCamera.getCenterX());
                } else if (group.getName().equals("trampoline")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        float x = object.getX();
                        // Trampolines use 672 - y, 32 below where 704 - y would put them. Their
                        // static body is 3/5 of the sprite's height, centred 10 above the sprite's
                        // y and tagged physics.
                        float y = 672 - object.getY();
                        Trampoline trampoline = new Trampoline(this, x, y, resources.trampolineRegion, this.vbom);
                        Body trampolineBody = FixtureFactory.createStaticBox(physicsWorld, trampoline.getX(), trampoline.posY + 10.0F, trampoline.getWidth(), trampoline.getHeight() / 5.0F * 3.0F, LevelScene.groundFixture);
                        trampolineBody.setUserData("physics");
                        trampoline.body = trampolineBody;
                        attachChild(trampoline);
                    }
                } else if (group.getName().equals("trap")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        int objectX = object.getX();
                        // Trap areas become centred static boxes tagged trap, and their first
                        // fixture is made a sensor after creation.
                        Body trapBody = FixtureFactory.createStaticBox(physicsWorld, object.getWidth() / 2 + objectX, 704 - object.getY() - object.getHeight() / 2, object.getWidth(), object.getHeight(), triggerCargoFixture);
                        trapBody.setUserData("trap");
                        trapBody.getFixtureList().get(0).setSensor(true);
                    }
                } else if (group.getName().equals("platform_horizontal")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        PropertyList properties = object.getProperties();
                        // Speed comes from the first property through Float.parseFloat, defaulting
                        // to 12.5 for horizontal and 18 for vertical platforms. A non-numeric
                        // value throws NumberFormatException.
                        float speed = properties.size() != 0 ? Float.parseFloat(properties.get(0).getValue()) : 12.5F;
                        int objectX = object.getX();
                        float x = object.getWidth() / 2 + objectX;
                        float y = 704 - object.getY() - object.getHeight() / 2;
                        Sprite platform = new HorizontalPlatform(this, x, y, resources.platformRegion, this.vbom, physicsWorld, LevelScene.platformFixture, this.camera, player, speed, levelNumber);
                        platform.setZIndex(2);
                        attachChild(platform);
                    }
                } else if (group.getName().equals("platform_vertical")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        PropertyList properties = object.getProperties();
                        float speed = properties.size() != 0 ? Float.parseFloat(properties.get(0).getValue()) : 18.0F;
                        int objectX = object.getX();
                        float x = object.getWidth() / 2 + objectX;
                        float y = 704 - object.getY() - object.getHeight() / 2;
                        Sprite platform = new VerticalPlatform(this, x, y, resources.platformRegion, this.vbom, physicsWorld, LevelScene.platformFixture, this.camera, player, speed, levelNumber);
                        platform.setZIndex(2);
                        attachChild(platform);
                    }
                } else if (group.getName().equals("platform_vertical_multiple")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        MultiPlatformFactory factory = new MultiPlatformFactory(7);
                        // Attaches the first five platforms from the factory's array, so the array
                        // must hold at least five.
                        Platform[] platforms = factory.create(object, resources.platformRegion, this.vbom, physicsWorld, LevelScene.platformFixture, this.camera, player, levelNumber);
                        for (int index = 0; index < 5; index++) {
                            platforms[index].setZIndex(2);
                            attachChild(platforms[index]);
                        }
                    }
                } else if (group.getName().equals("platform_zigzag")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        int objectX = object.getX();
                        float x = object.getWidth() / 2 + objectX;
                        // Zigzag platforms take only an x centre; no y is passed.
                        Sprite platform = new ZigzagPlatform(this, x, resources.platformRegion, this.vbom, physicsWorld, LevelScene.platformFixture, this.camera, player, levelNumber);
                        platform.setZIndex(2);
                        attachChild(platform);
                    }
                } else if (group.getName().equals("platform_gravity")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        int objectX = object.getX();
                        float x = object.getWidth() / 2 + objectX;
                        float y = 704 - object.getY() - object.getHeight() / 2;
                        Sprite platform = new GravityPlatform(this, x, y, resources.platformRegion, this.vbom, physicsWorld, LevelScene.platformFixture, this.camera, player, levelNumber);
                        platform.setZIndex(2);
                        attachChild(platform);
                    }
                } else if (group.getName().equals("platform_motor")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        int objectX = object.getX();
                        float x = object.getWidth() / 2 + objectX;
                        float y = 704 - object.getY() - object.getHeight() / 2;
                        // Motor platforms use bouncyFixture. Big motor platforms use
                        // platformFixture and are attached without a zIndex.
                        Sprite platform = new MotorPlatform(this, x, y, resources.platformRegion, this.vbom, physicsWorld, LevelScene.bouncyFixture, player, levelNumber);
                        platform.setZIndex(2);
                        attachChild(platform);
                    }
                } else if (group.getName().equals("platform_motor_big")) {
                    for (MapObject object : (ArrayList<MapObject>) objects) {
                        int objectX = object.getX();
                        float x = object.getWidth() / 2 + objectX;
                        float y = 704 - object.getY() - object.getHeight() / 2;
                        attachChild(new BigMotorPlatform(x, y, levelNumber, this.camera, physicsWorld, LevelScene.platformFixture, player, this, this, resources.platformRegion, this.vbom));
                    }
                }
            }
        }
        // The player is attached after all groups, at zIndex 3. This needs the map to have had a
        // player group.
        player.setZIndex(3);
        attachChild(player);
        // bullets comes from levelPrefs and is 0 when unset.
        bullets = levelPrefs.getInt("bullets", 0);
    }

    /**
     * Fades to black over 0.3 seconds (onDark, when given, runs then), holds 0.1 seconds, then
     * runs the last fade with its callback, 0.7 seconds in all.
     */
    public final void playFadeTransition(ModifierCallback onDark) {
        // Resets the overlay to transparent and unscaled and centres it at half its own width and
        // the camera's vertical centre, so the 30000-wide rectangle spans x 0 to 30000. A
        // ModifierCallback built with 0 is handed to the final fade.
        Sprite overlay = this.fadeOverlay;
        overlay.setAlpha(0.0F);
        overlay.setScale(1.0F);
        overlay.setPosition(overlay.width / 2.0F, camera.getCenterY());
        FadeModifier blackOut = new FadeModifier(0.3F, 0.0F, 1.0F, onDark);
        WaitModifier wait = new WaitModifier(0.1F);
        ModifierCallback onAppear = new ModifierCallback(this, 0);
        EntityModifier[] modifiers = {blackOut, wait, new FadeModifier(0.3F, onAppear)};
        overlay.registerEntityModifier(new SequenceModifier(null, null, modifiers));
    }

    /**
     * Does nothing once player.dead is true, and dead is set below, so only the first call per
     * life acts. savedScore and savedPlayerState are what loadLevel reads back when
     * GameContext.restoring is set.
     */
    public final void killPlayer(boolean showJump, boolean restart) {
        Player current = player;
        if (!current.dead) {
            int finalScore = scoreValue;
            GameContext resources = this.gameContext;
            resources.savedScore = finalScore;
            resources.savedPlayerState = current.powerState;
            resources.savedCoins = coins;
            SoundEffect starSound = resources.starSound;
            if (starSound != null) {
                starSound.stop();
            }
            Player dyingPlayer = player;
            dyingPlayer.inWater = false;
            dyingPlayer.jumpCounter = 0;
            dyingPlayer.dead = true;
            // The camera stops chasing, the music pauses, the death sound plays and the HUD moves
            // to y -1000, out of view.
            resources.camera.chaseEntity = null;
            MusicPlayer music = this.backgroundMusic;
            if (music != null) {
                music.pause();
            }
            SoundEffect deathSound = resources.deathSound;
            if (deathSound != null) {
                deathSound.play();
            }
            hudLayer.setY(-1000.0F);
            // Stops the body, turns all its fixtures into sensors and deactivates it so it no
            // longer collides. The facing direction is captured first for the LevelTask.
            player.body.setLinearVelocity(0.0F, 0.0F);
            Player facingPlayer = player;
            int direction = facingPlayer.facingLeft ? -1 : 1;
            facingPlayer.dying = true;
            for (int index = 0; index < player.body.fixtures.size(); index++) {
                player.body.fixtures.get(index).setSensor(true);
            }
            player.body.setActive(false);
            Player animatedPlayer = player;
            // Plays animation 23 for power state 2, otherwise 22.
            if (animatedPlayer.powerState == 2) {
                animatedPlayer.playAnimation(23);
            } else {
                animatedPlayer.playAnimation(22);
            }
            // With showJump, a LevelTask with the direction runs after 0.8 s and a RestartTask
            // built with 0 after 2.5 s. Without it, a RestartTask built with 1 runs after 1.5 s.
            // restart is passed to either RestartTask.
            if (showJump) {
                registerUpdateHandler(new DelayTimer(0.8F, false, new LevelTask(this, direction, 1)));
                registerUpdateHandler(new DelayTimer(2.5F, false, new RestartTask(this, restart, 0)));
            } else {
                registerUpdateHandler(new DelayTimer(1.5F, false, new RestartTask(this, restart, 1)));
            }
        }
    }

    /**
     * Unloads every tileset texture, detaches the scene and disposes the physics world on the UI
     * thread through WorldDisposer. It then detaches, disposes and nulls the pause overlay and
     * menu and empties the projectile pool.
     */
    public final void disposeLevel() {
        GameContext resources = this.gameContext;
        // The steps run in order inside one try, so an exception part-way skips all later steps.
        try {
            TiledMap map = tiledMap;
            for (MapTileset tileset : map.tilesets) {
                tileset.texture.unload();
            }
            resources.detachScene(this);
            PhysicsWorld world = physicsWorld;
            resources.activity.runOnUiThread(new WorldDisposer(world, 17));
            pauseOverlay.detachSelf();
            pauseOverlay.dispose();
            pauseOverlay = null;
            pauseMenu.detachSelf();
            pauseMenu.dispose();
            pauseMenu = null;
            projectiles.clear();
        } catch (Exception e) {
            // Errors during disposal are ignored.
        }
    }

    /**
     * Reloads coins from coinsCollectedGP, 0 when missing, and rewrites the text without an
     * effect.
     */
    public final void refreshCoinsFromPrefs() {
        coins = playGamesPrefs.getInt("coinsCollectedGP", 0);
        TextSprite sprite = coinsText;
        StringBuilder builder = new StringBuilder();
        StringUtil.appendResource(gameContext.activity, com.pizzamedia.leoworld.jungleadventure.R.string.coins, builder, "\n");
        sprite.setText(builder.append(coins).toString());
    }

    /**
     * Each billing flag is applied and then written back as false with commit, so it takes effect
     * once. flower calls powerUp(1) and then powerUp(2), and star starts star power. This needs
     * player, so it runs after loadLevel.
     */
    public final void applyPowerUpsFromPrefs() {
        SharedPreferences prefs = this.billingPrefs;
        if (prefs.getBoolean("mushroom", false)) {
            player.powerUp(1);
            prefs.edit().putBoolean("mushroom", false).commit();
        }
        if (prefs.getBoolean("flower", false)) {
            player.powerUp(1);
            player.powerUp(2);
            prefs.edit().putBoolean("flower", false).commit();
        }
        if (prefs.getBoolean("star", false)) {
            player.startStarPower();
            prefs.edit().putBoolean("star", false).commit();
        }
        // Reveals every hidden block: shows it, activates its hitBody and fills its 2x2 grid cells
        // from the parallel row and column lists. Only then does it call updateBlockBody with
        // true, whose edge scans need those cells filled.
        if (prefs.getBoolean("hidden_block", false)) {
            hiddenBlocksRevealed = true;
            int index = 0;
            while (true) {
                ArrayList blocks = this.hiddenBlocks;
                if (index >= blocks.size()) {
                    break;
                }
                ((HiddenBlock) blocks.get(index)).visible = true;
                ((HiddenBlock) blocks.get(index)).hitBody.setActive(true);
                Block[][] grid = this.blockGrid;
                ArrayList rows = this.hiddenBlockRows;
                Block[] cells = grid[((Integer) rows.get(index)).intValue()];
                ArrayList cols = this.hiddenBlockCols;
                cells[((Integer) cols.get(index)).intValue()] = (Block) blocks.get(index);
                this.blockGrid[((Integer) rows.get(index)).intValue()][((Integer) cols.get(index)).intValue() + 1] = (Block) blocks.get(index);
                this.blockGrid[((Integer) rows.get(index)).intValue() + 1][((Integer) cols.get(index)).intValue()] = (Block) blocks.get(index);
                this.blockGrid[((Integer) rows.get(index)).intValue() + 1][((Integer) cols.get(index)).intValue() + 1] = (Block) blocks.get(index);
                updateBlockBody((Block) blocks.get(index), true);
                index++;
            }
            prefs.edit().putBoolean("hidden_block", false).commit();
        }
    }
}
