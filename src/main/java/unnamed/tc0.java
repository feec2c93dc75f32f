package unnamed;

import android.content.Context;

/**
 * The menu: the background and the play button, which loads the level textures and opens the
 * saved level.
 */
public class tc0 extends GameScene {
    public final ButtonSprite playButton;

    public tc0() {
        super(0);
        GameContext context = gameContext;
        context.backgroundEntity = new BackgroundSprite(600.0F, 360.0F, 1200.0F, 720.0F, context.J1, vbom);
        attachChild(context.backgroundEntity);
        playButton = new ButtonSprite(600.0F, 360.0F, context.J, vbom) {
            @Override
            public boolean onAreaTouched(int action, float x, float y) {
                play();
                return true;
            }
        };
        attachChild(playButton);
        registerTouchArea(playButton);
    }

    /**
     * Opens the level saved as "currentLevel", the first when none is saved.
     */
    public LevelScene play() {
        loadLevelTextures();
        int level = activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getInt("currentLevel", 1);
        LevelScene scene = new LevelScene(level);
        nr0.h.d(scene);
        return scene;
    }

    /**
     * Loads the textures a level reads, once.
     */
    public void loadLevelTextures() {
        GameContext context = gameContext;
        if (context.gameAtlas != null) {
            return;
        }
        yd atlas = new yd(engine.m, 2048, 2048, o01.f);
        context.gameAtlas = atlas;
        v81.g("gfx/game/");
        context.playerRegion = v81.d(atlas, activity, "player.png", 8, 4);
        context.joystickRegion = v81.a(atlas, activity, "joystick.png");
        context.directionRegion = v81.a(atlas, activity, "direction.png");
        context.actionRegion = v81.a(atlas, activity, "action.png");
        context.jumpRegion = v81.a(atlas, activity, "jump.png");
        context.throwRegion = v81.a(atlas, activity, "throw.png");
        context.pauseRegion = v81.a(atlas, activity, "pause.png");
        context.storeRegion = v81.a(atlas, activity, "store.png");
        context.coinPlusRegion = v81.a(atlas, activity, "coin_plus.png");
        context.starRegion = v81.a(atlas, activity, "star.png");
        context.projectileRegion = v81.d(atlas, activity, "projectile.png", 2, 1);
        context.bulletRegion = v81.d(atlas, activity, "bullet.png", 2, 1);
        context.blockRegion = v81.d(atlas, activity, "block.png", 9, 1);
        context.standBlockRegion = v81.a(atlas, activity, "stand_block.png");
        context.bonusBlockRegion = v81.d(atlas, activity, "bonus_block.png", 2, 1);
        context.coinRegion = v81.a(atlas, activity, "coin.png");
        context.signArrowRegion = v81.a(atlas, activity, "sign_arrow.png");
        context.finishPoleRegion = v81.a(atlas, activity, "finish_pole.png");
        context.flagRegion = v81.d(atlas, activity, "flag.png", 3, 1);
        context.castleRegion = v81.a(atlas, activity, "castle.png");
        context.trampolineRegion = v81.d(atlas, activity, "trampoline.png", 2, 1);
        context.platformRegion = v81.a(atlas, activity, "platform.png");
        context.cloudRegion = v81.d(atlas, activity, "cloud.png", 2, 1);
        context.waterRegion = v81.a(atlas, activity, "water.png");
        TextureRegion underground = v81.a(atlas, activity, "underground.png");
        context.undergroundRegion = new ImageRegion(atlas, underground.name, underground.width, underground.height);
        for (int layer = 1; layer <= 3; layer++) {
            TextureRegion region = v81.a(atlas, activity, "layer" + layer + ".png");
            context.parallaxLayers.add(new LayerRegion(atlas, region.name, region.width, region.height));
        }
        context.wormRegion = v81.d(atlas, activity, "worm.png", 4, 1);
        context.snailRegion = v81.d(atlas, activity, "snail.png", 4, 1);
        context.turtleRegion = v81.d(atlas, activity, "turtle.png", 4, 1);
        context.hedgehogRegion = v81.d(atlas, activity, "hedgehog.png", 4, 1);
        context.fallingBlockRegion = v81.d(atlas, activity, "falling_block.png", 4, 1);
        context.flyingFishRegion = v81.d(atlas, activity, "flying_fish.png", 4, 1);
        context.seaBombRegion = v81.d(atlas, activity, "sea_bomb.png", 4, 1);
        context.seaFishRegion = v81.d(atlas, activity, "sea_fish.png", 4, 1);
        context.crabRegion = v81.d(atlas, activity, "crab.png", 4, 1);
        context.octopusRegion = v81.d(atlas, activity, "octopus.png", 4, 1);
        context.spiderRegion = v81.d(atlas, activity, "spider.png", 4, 1);
        context.birdRegion = v81.d(atlas, activity, "bird.png", 4, 1);
        context.verticalBirdRegion = v81.d(atlas, activity, "vertical_bird.png", 4, 1);
        context.beeRegion = v81.d(atlas, activity, "bee.png", 4, 1);
        context.frogRegion = v81.d(atlas, activity, "frog.png", 4, 1);
        context.chainRegion = v81.d(atlas, activity, "chain.png", 4, 1);
        context.secondChainRegion = v81.d(atlas, activity, "chain2.png", 4, 1);
        context.fireballRegion = v81.d(atlas, activity, "fireball.png", 4, 1);
        context.sawRegion = v81.d(atlas, activity, "saw.png", 4, 1);
        context.cactusRegion = v81.d(atlas, activity, "cactus.png", 4, 1);
        context.skeletonRegion = v81.d(atlas, activity, "skeleton.png", 4, 1);
        context.snowmanRegion = v81.d(atlas, activity, "snowman.png", 4, 1);
        try {
            atlas.j(new pm0(0, 1, 0));
        } catch (org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            td0.d(e);
        }
        atlas.k();
    }
}
