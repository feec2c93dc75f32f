package unnamed;

import android.view.KeyEvent;

/**
 * An area with a kind: 0 the HUD's action pad, 2 to 5 the level's enter and exit points, 6 a
 * clouds exit of a given width. The player reaching an auto point (3 enter_auto, 5 exit_auto, 6)
 * goes through it; at an enter or exit point (2, 4) the action pad takes it through.
 */
public class Trigger extends Sprite {
    public final LevelScene scene;
    public final int kind;

    public Trigger(LevelScene scene, BufferManager vbom) {
        this(scene, 1100.0F, 90.0F, 150.0F, 150.0F, 0);
    }

    public Trigger(LevelScene scene, float x, float y, BufferManager vbom, int kind) {
        this(scene, x, y, 32.0F, 64.0F, kind);
    }

    public Trigger(LevelScene scene, float x, float y, float width, BufferManager vbom) {
        this(scene, x, y, width, 64.0F, 6);
    }

    private Trigger(LevelScene scene, float x, float y, float width, float height, int kind) {
        super(x, y, width, height);
        this.scene = scene;
        this.kind = kind;
    }

    /**
     * Whether the player's box overlaps this point's, with no fade (so no other passage) under way.
     */
    public boolean reached() {
        Player player = scene.player;
        return scene.fadeOverlay.modifiers.isEmpty() && overlaps(player.posX, player.posY, player.width, player.height, 0.0F);
    }

    /**
     * Takes the player through this point: a fade, and while the screen is dark into the bonus
     * area (enter points, which the way back remembers) or back out of it.
     */
    public void pass() {
        boolean entering = kind == 2 || kind == 3;
        if (entering) {
            scene.entryPoint = this;
        }
        scene.playFadeTransition(new ModifierCallback(scene, entering ? 3 : 4));
    }

    /**
     * The action pad: a press takes the player through the enter or exit point it stands at.
     */
    @Override
    public boolean onAreaTouched(int action, float x, float y) {
        if (action == KeyEvent.ACTION_DOWN) {
            for (Sprite child : scene.children) {
                if (child instanceof Trigger point && (point.kind == 2 || point.kind == 4) && point.reached()) {
                    point.pass();
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        if ((kind == 3 || kind >= 5) && reached()) {
            pass();
        }
    }
}
