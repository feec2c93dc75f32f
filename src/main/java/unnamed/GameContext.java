/*
 * Serves as one process-wide holder that the scenes read and write directly: the activity, engine,
 * camera and buffer manager, the loaded fonts, textures, sounds and music, and the values a level
 * passes to its restart. Every field is public. Apart from field initializers and detachScene,
 * nothing here sets them, and this class loads and frees no resources. detachScene is the class's
 * only behaviour: it unwinds the camera's ties to a level before taking the level off its parent.
 * Because the instance is static, whatever it holds outlives any one scene.
 */
package unnamed;

import com.pizzamedia.GameActivity;

import java.util.ArrayList;

/**
 * What the scenes share: the activity, the engine and camera, the loaded fonts, textures, sounds
 * and music, and the values a level hands on to its restart.
 */
public class GameContext {
    /**
     * Built once when the class loads; getInstance returns this same object, so every scene sees
     * the same fields.
     */
    public static final GameContext INSTANCE = new GameContext();

    public GameActivity activity;
    public GameEngine engine;
    public BufferManager vbom;
    public Camera camera;
    /**
     * The scene the engine shows now; detachScene sets it to null only when it is the scene being
     * detached.
     */
    public GameScene currentScene;
    public boolean loading;
    public Sprite backgroundEntity;

    // The loading screen.
    public TextureAtlas loadingAtlas;
    public TextureRegion loadingRegion;
    public GameFont loadingFont;
    public TextureAtlas backgroundAtlas;
    public TextureAtlas loadingImageAtlas;
    public TextureRegion backgroundRegion;
    public TextureRegion loadingImageRegion;

    // Sounds and music.
    public SoundEffect clickSound;
    public SoundEffect coinSound;
    public SoundEffect jumpWaterSound;
    public SoundEffect mushroomAppearSound;
    public SoundEffect mushroomCatchSound;
    public SoundEffect pipeEnterSound;
    public SoundEffect trampolineSound;
    public SoundEffect trampolineJumpSound;
    public SoundEffect deathSound;
    public SoundEffect hitBlockSound;
    public SoundEffect blockDestroyedSound;
    public SoundEffect playerDecreaseSound;
    public SoundEffect shootSound;
    public SoundEffect killedByBulletSound;
    public SoundEffect levelClearSound;
    public SoundEffect flagDownSound;
    public SoundEffect diamondSound;
    public SoundEffect iceBlockSound;
    public SoundEffect slidingBounceSound;
    public SoundEffect fallingBlockSound;
    public SoundEffect balloonSound;
    public SoundEffect birdStoneSound;
    public SoundEffect explosionSound;
    public SoundEffect ghostSound;
    public SoundEffect flyingFishSound;
    public SoundEffect highScoreSound;
    public SoundEffect runningTimeSound;
    public SoundEffect bossGroundSound;
    public SoundEffect jumperSound;
    public MusicPlayer levelMusic;
    public MusicPlayer castleMusic;
    public MusicPlayer bossMusic;
    public MusicPlayer cloudsBonusMusic;
    public MusicPlayer waterBonusMusic;
    public MusicPlayer undergroundBonusMusic;
    public SoundEffect starSound;
    // The boss's sounds (no loader sets them yet) and the one it played last.
    public SoundEffect attackSound;
    public SoundEffect dashSound;
    public SoundEffect flySound;
    public SoundEffect jumpSound;
    public SoundEffect currentSound;

    // Fonts and the menu's textures.
    public GameFont largeFont;
    public GameFont hudFont;
    public GameFont goldFont;
    public TextureAtlas menuAtlas;
    public TextureAtlas buttonAtlas;
    public TextureRegion soundAdjustScreenRegion;
    public TextureRegion playRegion;
    public TextureRegion exitRegion;
    public TextureRegion effectsRegion;
    public TextureRegion noAdsRegion;
    public TextureRegion videoRewardRegion;
    public TextureRegion soundRegion;
    public TextureRegion rateRegion;
    public TextureRegion sliderRegion;
    public TextureRegion confirmRegion;
    public TextureRegion cancelRegion;
    public TextureRegion storeButtonRegion;
    public TextureRegion storeSmallButtonRegion;
    public TextureRegion storeIconsRegion;
    public TextureRegion buyButtonRegion;
    public TextureRegion buyButton1Region;
    public TextureRegion buyButton2Region;
    public TextureRegion watchButtonRegion;

    // The level's textures, loaded when a level opens.
    public TextureAtlas gameAtlas;
    public TextureRegion playerRegion;
    public TextureRegion joystickRegion;
    public TextureRegion directionRegion;
    public TextureRegion actionRegion;
    public TextureRegion jumpRegion;
    public TextureRegion throwRegion;
    public TextureRegion pauseRegion;
    public TextureRegion storeRegion;
    public TextureRegion coinPlusRegion;
    public TextureRegion starRegion;
    public TextureRegion projectileRegion;
    public TextureRegion bulletRegion;
    public TextureRegion blockRegion;
    public TextureRegion standBlockRegion;
    public TextureRegion bonusBlockRegion;
    public TextureRegion coinRegion;
    public TextureRegion signArrowRegion;
    public TextureRegion finishPoleRegion;
    public TextureRegion flagRegion;
    public TextureRegion castleRegion;
    public TextureRegion trampolineRegion;
    public TextureRegion platformRegion;
    public TextureRegion cloudRegion;
    public TextureRegion waterRegion;
    public ImageRegion undergroundRegion;
    /**
     * Final and created here, so it is never null; only its contents can change.
     */
    public final ArrayList<LayerRegion> parallaxLayers = new ArrayList<>();
    public TextureRegion wormRegion;
    public TextureRegion snailRegion;
    public TextureRegion turtleRegion;
    public TextureRegion hedgehogRegion;
    public TextureRegion fallingBlockRegion;
    public TextureRegion flyingFishRegion;
    public TextureRegion seaBombRegion;
    public TextureRegion seaFishRegion;
    public TextureRegion crabRegion;
    public TextureRegion octopusRegion;
    public TextureRegion spiderRegion;
    public TextureRegion birdRegion;
    public TextureRegion verticalBirdRegion;
    public TextureRegion beeRegion;
    public TextureRegion frogRegion;
    public TextureRegion chainRegion;
    public TextureRegion secondChainRegion;
    public TextureRegion fireballRegion;
    public TextureRegion sawRegion;
    public TextureRegion cactusRegion;
    public TextureRegion skeletonRegion;
    public TextureRegion snowmanRegion;

    // What a level hands on to its restart.
    public float cameraStartX = -1.0F;
    /**
     * This field and those below it stay set when a level is detached, since detachScene leaves
     * them alone.
     */
    public float levelEndX;
    public boolean checkpointReached;
    public float checkpointBodyX;
    public float checkpointBodyY;
    public int checkpointScore;
    public boolean restoring;
    public int savedPlayerState;
    public int savedScore;
    public int savedCoins;
    public float returnX;
    public float returnY;

    public static GameContext getInstance() {
        return INSTANCE;
    }

    /**
     * Takes a level off the engine: its HUD leaves the camera and it is no longer the current scene.
     */
    public void detachScene(LevelScene scene) {
        // Identity check: only this level's own HUD layer is removed, so a HUD that another scene
        // already put on the camera stays.
        if (camera.hud == scene.hudLayer) {
            camera.hud = null;
        }
        // Chasing and bounds are dropped first, so the level's entity and limits no longer steer
        // the camera once it is re-centred.
        camera.chaseEntity = null;
        camera.boundsEnabled = false;
        // Centring at half the size puts the view's corner at the origin; an 800 by 480 camera
        // centres at (400, 240) and shows 0 to 800 by 0 to 480.
        camera.setCenter(camera.width / 2.0F, camera.height / 2.0F);
        // A scene that was already replaced is no longer current, so the newer scene keeps its
        // place.
        if (currentScene == scene) {
            currentScene = null;
        }
        // Taken off its parent last, after the camera holds no reference to its HUD or to a chased
        // entity.
        scene.detachSelf();
    }
}
