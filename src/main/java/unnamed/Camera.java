/*
 * Keeps the view's centre and its vertical visible range. While bounds are enabled, setCenter
 * clamps the centre so the view stays inside them. Each update recentres on the chased entity, if
 * there is one, and then updates the HUD.
 */
package unnamed;

/**
 * The view onto the scene: a centre, a size, optional bounds the centre keeps inside, an entity it
 * follows, and the HUD drawn over it.
 */
public class Camera implements UpdateHandler {
    public final float width;
    public final float height;
    public float centerX;
    public float centerY;
    public float minY;
    public float maxY;
    public float boundsMinX;
    public float boundsMaxX;
    public float boundsMinY;
    public float boundsMaxY;
    public boolean boundsEnabled;
    public Sprite chaseEntity;
    public HudLayer hud;

    public Camera(float width, float height) {
        this.width = width;
        this.height = height;
        centerX = width / 2.0F;
        centerY = height / 2.0F;
        // At first the visible range runs from minY 0 to the full height.
        maxY = height;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    /**
     * The bottom bound is always 0, and the bounds do nothing until enableBounds is called.
     */
    public void setBounds(float minX, float maxX, float maxY) {
        boundsMinX = minX;
        boundsMaxX = maxX;
        boundsMinY = 0.0F;
        boundsMaxY = maxY;
    }

    public void enableBounds() {
        boundsEnabled = true;
    }

    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
        if (boundsEnabled) {
            // With width 1200 and bounds 0 to 3000, a requested x of 100 becomes max(600, min(100,
            // 2400)) = 600. If the bounds are narrower than the view, the lower limit wins.
            centerX = Math.max(boundsMinX + width / 2.0F, Math.min(centerX, boundsMaxX - width / 2.0F));
            centerY = Math.max(boundsMinY + height / 2.0F, Math.min(centerY, boundsMaxY - height / 2.0F));
        }
        // The visible vertical extent is recomputed from the centre after clamping.
        minY = centerY - height / 2.0F;
        maxY = centerY + height / 2.0F;
    }

    @Override
    public void onUpdate(float seconds) {
        if (chaseEntity != null) {
            // Following the entity every frame means the clamping also applies every frame.
            setCenter(chaseEntity.posX, chaseEntity.posY);
        }
        if (hud != null) {
            hud.onUpdate(seconds);
        }
    }
}
