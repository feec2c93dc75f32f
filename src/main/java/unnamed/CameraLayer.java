package unnamed;

import java.util.ArrayList;

/**
 * A scene: the root of an entity tree, with touch areas and an overlay scene shown over it.
 */
public class CameraLayer extends Sprite {
    public final ArrayList<Sprite> touchAreas = new ArrayList<>();
    public boolean bindTouchOnDown;
    public boolean backgroundEnabled = true;
    public Sprite overlay;
    public boolean overlayModal;

    public void registerTouchArea(Sprite area) {
        touchAreas.add(area);
    }

    public void showOverlay(Sprite overlay, boolean modalDraw, boolean modalUpdate) {
        this.overlay = overlay;
        overlay.visible = true;
        overlayModal = modalUpdate;
    }

    /**
     * Hands a touch to the last registered area that holds the point, and says whether one used it.
     */
    public boolean onTouch(int action, float x, float y) {
        for (int index = touchAreas.size() - 1; index >= 0; index--) {
            Sprite area = touchAreas.get(index);
            if (area.visible && area.contains(x, y) && area.onAreaTouched(action, x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUpdate(float seconds) {
        if (overlay != null) {
            overlay.onUpdate(seconds);
            if (overlayModal) {
                return;
            }
        }
        super.onUpdate(seconds);
    }
}
