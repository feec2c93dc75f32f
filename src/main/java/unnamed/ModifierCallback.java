package unnamed;

/**
 * What the level does when one of its modifiers ends: kind 0 the fade transition, 1 the score
 * flash, 2 the coins flash, 3 and 4 the black-out of a passage into the bonus area and back out.
 */
public class ModifierCallback {
    public final LevelScene scene;
    public final int kind;

    public ModifierCallback(LevelScene scene, int kind) {
        this.scene = scene;
        this.kind = kind;
    }

    public void onModifierFinished(EntityModifier modifier, Sprite target) {
        Player player = scene.player;
        switch (kind) {
            case 0:
                scene.fadeOverlay.setAlpha(0.0F);
                break;
            case 1:
                scene.scoreText.setScale(1.0F);
                break;
            case 3:
                // The spawn point keeps the map's y, which grows downwards.
                moveTo(player, scene.spawnX, 704.0F - scene.spawnY);
                player.warpTo(scene, scene.levelWidth, scene.mainAreaEndX);
                player.inWater = scene.bonusLevelType == 2;
                scene.bonusActive = true;
                switchMusic(scene.backgroundMusic, bonusMusic());
                break;
            case 4:
                Trigger point = scene.entryPoint;
                moveTo(player, point.posX + point.width * 2.0F, point.posY);
                scene.layerBase.hide();
                scene.camera.setBounds(0.0F, scene.levelWidth, scene.camera.boundsMaxY);
                player.syncCamera();
                player.inWater = false;
                scene.bonusActive = false;
                switchMusic(bonusMusic(), scene.backgroundMusic);
                break;
            default:
                scene.coinsText.setScale(1.0F);
                break;
        }
    }

    private static void moveTo(Player player, float x, float y) {
        player.body.setTransform(new Vector2(x / FixtureFactory.PIXELS_PER_UNIT, y / FixtureFactory.PIXELS_PER_UNIT), 0.0F);
        player.setPosition(x, y);
    }

    /**
     * The music of the level's bonus area: underground, clouds or water.
     */
    private MusicPlayer bonusMusic() {
        GameContext context = scene.gameContext;
        return scene.bonusLevelType == 0 ? context.undergroundBonusMusic : scene.bonusLevelType == 1 ? context.cloudsBonusMusic : context.waterBonusMusic;
    }

    private static void switchMusic(MusicPlayer off, MusicPlayer on) {
        if (off != null) {
            off.pause();
        }
        if (on != null) {
            on.play();
        }
    }
}
