package unnamed;

import com.pizzamedia.GameActivity;

import java.util.ArrayList;

/**
 * What the scenes share: the activity, the engine and camera, the loaded fonts, textures, sounds
 * and music, and the values a level hands on to its restart.
 */
public class GameContext {
    public static final GameContext INSTANCE = new GameContext();

    public GameActivity activity;
    public GameEngine engine;
    public BufferManager vbom;
    public Camera camera;
    public GameScene currentScene;
    public boolean loading;
    public Sprite backgroundEntity;

    // The loading screen.
    public TextureAtlas r1;
    public TextureRegion H;
    public GameFont L1;
    public TextureAtlas I1;
    public TextureAtlas H1;
    public TextureRegion J1;
    public TextureRegion K1;

    // Sounds and music.
    public SoundEffect S1;
    public SoundEffect P1;
    public SoundEffect O1;
    public SoundEffect Z1;
    public SoundEffect a2;
    public SoundEffect b2;
    public SoundEffect T1;
    public SoundEffect U1;
    public SoundEffect deathSound;
    public SoundEffect Y1;
    public SoundEffect c2;
    public SoundEffect d2;
    public SoundEffect shootSound;
    public SoundEffect e2;
    public SoundEffect W1;
    public SoundEffect f2;
    public SoundEffect X1;
    public SoundEffect g2;
    public SoundEffect h2;
    public SoundEffect i2;
    public SoundEffect j2;
    public SoundEffect k2;
    public SoundEffect l2;
    public SoundEffect m2;
    public SoundEffect n2;
    public SoundEffect o2;
    public SoundEffect p2;
    public SoundEffect Q1;
    public SoundEffect t2;
    public MusicPlayer levelMusic;
    public MusicPlayer A2;
    public MusicPlayer bossMusic;
    public MusicPlayer C2;
    public MusicPlayer D2;
    public MusicPlayer E2;
    public SoundEffect starSound;
    // The boss's sounds (no loader sets them yet) and the one it played last.
    public SoundEffect attackSound;
    public SoundEffect dashSound;
    public SoundEffect flySound;
    public SoundEffect jumpSound;
    public SoundEffect currentSound;

    // Fonts and the menu's textures.
    public GameFont w;
    public GameFont hudFont;
    public GameFont y;
    public TextureAtlas s1;
    public TextureAtlas t1;
    public TextureRegion U;
    public TextureRegion J;
    public TextureRegion R;
    public TextureRegion I;
    public TextureRegion V;
    public TextureRegion W;
    public TextureRegion K;
    public TextureRegion L;
    public TextureRegion X;
    public TextureRegion S;
    public TextureRegion T;
    public TextureRegion U0;
    public TextureRegion V0;
    public TextureRegion G;
    public TextureRegion M;
    public TextureRegion N;
    public TextureRegion O;
    public TextureRegion P;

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
        if (camera.hud == scene.hudLayer) {
            camera.hud = null;
        }
        camera.chaseEntity = null;
        camera.boundsEnabled = false;
        camera.setCenter(camera.width / 2.0F, camera.height / 2.0F);
        if (currentScene == scene) {
            currentScene = null;
        }
        scene.detachSelf();
    }
}
