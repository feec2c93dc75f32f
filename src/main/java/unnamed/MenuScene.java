/*
 * Builds the menu scene, a full-size background and a play button, both centred on the point (600,
 * 360). Touching the button runs play. play first makes sure the level textures are loaded into
 * the shared GameContext, then reads the saved level number and hands a new LevelScene to the
 * SceneManager. loadLevelTextures fills one 2048 by 2048 atlas with the regions a level reads and
 * stores each on GameContext. Its gameAtlas field also marks that this work is done, so later
 * plays reuse the same regions.
 */
package unnamed;

import android.content.Context;

/**
 * The menu: the background and the play button, which loads the level textures and opens the
 * saved level.
 */
public class MenuScene extends GameScene {
    public final ButtonSprite playButton;

    public MenuScene() {
        super(0);
        GameContext context = gameContext;
        // Stored on GameContext as well as attached here, so code reading context.backgroundEntity
        // gets this sprite; 1200 by 720 centred at (600, 360) spans from 0,0 to 1200,720.
        context.backgroundEntity = new BackgroundSprite(600.0F, 360.0F, 1200.0F, 720.0F, context.backgroundRegion, vbom);
        attachChild(context.backgroundEntity);
        playButton = new ButtonSprite(600.0F, 360.0F, context.playRegion, vbom) {
            @Override
            public boolean onAreaTouched(int action, float x, float y) {
                // Any action the area reports starts play, not only a press; returning true marks
                // the touch as handled.
                play();
                return true;
            }
        };
        attachChild(playButton);
        // Attaching only draws the button; it receives touches once it is registered as a touch
        // area of this scene.
        registerTouchArea(playButton);
    }

    /**
     * Opens the level saved as "currentLevel", the first when none is saved.
     */
    public LevelScene play() {
        // Must run before the LevelScene is built, since the level reads its regions from
        // GameContext; after the first load it returns at once.
        loadLevelTextures();
        // Reads the private preferences file "levels"; with no "currentLevel" saved, getInt
        // returns the default 1, so a first run starts at level 1.
        int level = activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getInt("currentLevel", 1);
        LevelScene scene = new LevelScene(level);
        // Returned as well as set, so a caller can work with the scene it just opened.
        SceneManager.INSTANCE.setScene(scene);
        return scene;
    }

    /**
     * Loads the textures a level reads, once.
     */
    public void loadLevelTextures() {
        GameContext context = gameContext;
        // A non-null atlas is taken to mean the regions below already exist on the context and
        // parallaxLayers is already filled; running the loads again would append a second set of
        // three layers.
        if (context.gameAtlas != null) {
            return;
        }
        TextureAtlas atlas = new TextureAtlas(engine.textureManager, 2048, 2048, TextureOptions.BILINEAR);
        context.gameAtlas = atlas;
        // Every asset name below is resolved under gfx/game/, so this must come before the first
        // region is created.
        AssetFactory.setBasePath("gfx/game/");
        // The player sheet is split 8 by 4, giving 32 frames; most sheets further down are split 4
        // by 1.
        context.playerRegion = AssetFactory.createTiledRegion(atlas, activity, "player.png", 8, 4);
        context.joystickRegion = AssetFactory.createRegion(atlas, activity, "joystick.png");
        context.directionRegion = AssetFactory.createRegion(atlas, activity, "direction.png");
        context.actionRegion = AssetFactory.createRegion(atlas, activity, "action.png");
        context.jumpRegion = AssetFactory.createRegion(atlas, activity, "jump.png");
        context.throwRegion = AssetFactory.createRegion(atlas, activity, "throw.png");
        context.pauseRegion = AssetFactory.createRegion(atlas, activity, "pause.png");
        context.storeRegion = AssetFactory.createRegion(atlas, activity, "store.png");
        context.coinPlusRegion = AssetFactory.createRegion(atlas, activity, "coin_plus.png");
        context.starRegion = AssetFactory.createRegion(atlas, activity, "star.png");
        context.projectileRegion = AssetFactory.createTiledRegion(atlas, activity, "projectile.png", 2, 1);
        context.bulletRegion = AssetFactory.createTiledRegion(atlas, activity, "bullet.png", 2, 1);
        context.blockRegion = AssetFactory.createTiledRegion(atlas, activity, "block.png", 9, 1);
        context.standBlockRegion = AssetFactory.createRegion(atlas, activity, "stand_block.png");
        context.bonusBlockRegion = AssetFactory.createTiledRegion(atlas, activity, "bonus_block.png", 2, 1);
        context.coinRegion = AssetFactory.createRegion(atlas, activity, "coin.png");
        context.signArrowRegion = AssetFactory.createRegion(atlas, activity, "sign_arrow.png");
        context.finishPoleRegion = AssetFactory.createRegion(atlas, activity, "finish_pole.png");
        context.flagRegion = AssetFactory.createTiledRegion(atlas, activity, "flag.png", 3, 1);
        context.castleRegion = AssetFactory.createRegion(atlas, activity, "castle.png");
        context.trampolineRegion = AssetFactory.createTiledRegion(atlas, activity, "trampoline.png", 2, 1);
        context.platformRegion = AssetFactory.createRegion(atlas, activity, "platform.png");
        context.cloudRegion = AssetFactory.createTiledRegion(atlas, activity, "cloud.png", 2, 1);
        context.waterRegion = AssetFactory.createRegion(atlas, activity, "water.png");
        // Created as a plain region first, then wrapped in an ImageRegion over the same atlas,
        // name and size, which is the type undergroundRegion holds.
        TextureRegion underground = AssetFactory.createRegion(atlas, activity, "underground.png");
        context.undergroundRegion = new ImageRegion(atlas, underground.name, underground.width, underground.height);
        // Loads layer1.png to layer3.png in that order, so parallaxLayers index 0 holds layer 1;
        // each region is rewrapped as a LayerRegion in the same way.
        for (int layer = 1; layer <= 3; layer++) {
            TextureRegion region = AssetFactory.createRegion(atlas, activity, "layer" + layer + ".png");
            context.parallaxLayers.add(new LayerRegion(atlas, region.name, region.width, region.height));
        }
        context.wormRegion = AssetFactory.createTiledRegion(atlas, activity, "worm.png", 4, 1);
        context.snailRegion = AssetFactory.createTiledRegion(atlas, activity, "snail.png", 4, 1);
        context.turtleRegion = AssetFactory.createTiledRegion(atlas, activity, "turtle.png", 4, 1);
        context.hedgehogRegion = AssetFactory.createTiledRegion(atlas, activity, "hedgehog.png", 4, 1);
        context.fallingBlockRegion = AssetFactory.createTiledRegion(atlas, activity, "falling_block.png", 4, 1);
        context.flyingFishRegion = AssetFactory.createTiledRegion(atlas, activity, "flying_fish.png", 4, 1);
        context.seaBombRegion = AssetFactory.createTiledRegion(atlas, activity, "sea_bomb.png", 4, 1);
        context.seaFishRegion = AssetFactory.createTiledRegion(atlas, activity, "sea_fish.png", 4, 1);
        context.crabRegion = AssetFactory.createTiledRegion(atlas, activity, "crab.png", 4, 1);
        context.octopusRegion = AssetFactory.createTiledRegion(atlas, activity, "octopus.png", 4, 1);
        context.spiderRegion = AssetFactory.createTiledRegion(atlas, activity, "spider.png", 4, 1);
        context.birdRegion = AssetFactory.createTiledRegion(atlas, activity, "bird.png", 4, 1);
        context.verticalBirdRegion = AssetFactory.createTiledRegion(atlas, activity, "vertical_bird.png", 4, 1);
        context.beeRegion = AssetFactory.createTiledRegion(atlas, activity, "bee.png", 4, 1);
        context.frogRegion = AssetFactory.createTiledRegion(atlas, activity, "frog.png", 4, 1);
        context.chainRegion = AssetFactory.createTiledRegion(atlas, activity, "chain.png", 4, 1);
        context.secondChainRegion = AssetFactory.createTiledRegion(atlas, activity, "chain2.png", 4, 1);
        context.fireballRegion = AssetFactory.createTiledRegion(atlas, activity, "fireball.png", 4, 1);
        context.sawRegion = AssetFactory.createTiledRegion(atlas, activity, "saw.png", 4, 1);
        context.cactusRegion = AssetFactory.createTiledRegion(atlas, activity, "cactus.png", 4, 1);
        context.skeletonRegion = AssetFactory.createTiledRegion(atlas, activity, "skeleton.png", 4, 1);
        context.snowmanRegion = AssetFactory.createTiledRegion(atlas, activity, "snowman.png", 4, 1);
        try {
            // The regions above are only registered with the atlas; build places their images in
            // it, so it must follow every create call.
            atlas.build(new AtlasPacking(0, 1, 0));
        } catch (org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // A failed build is logged rather than thrown, and the atlas is still loaded below, so
            // the menu keeps running.
            EngineLog.error(e);
        }
        // Loads the atlas through the texture manager it was created with; this comes after build
        // so the images are already placed.
        atlas.loadAtlas();
    }
}
