package unnamed;

/**
 * A curtain of two black panels, each the camera's size: the top one centred on the top edge and
 * the bottom one on the bottom edge, so each covers half the screen. Opening slides them apart.
 */
public class SplitCurtain extends Sprite {
    public final Sprite topPanel;
    public final Sprite bottomPanel;

    public SplitCurtain(Camera camera, BufferManager vbom) {
        super(0.0F, 0.0F, camera.width, camera.height);
        topPanel = new RectangleSprite(camera.width / 2.0F, camera.height, camera.width, camera.height, vbom);
        bottomPanel = new RectangleSprite(camera.width / 2.0F, 0.0F, camera.width, camera.height, vbom);
        topPanel.setColor(Tint.BLACK);
        bottomPanel.setColor(Tint.BLACK);
        attachChild(topPanel);
        attachChild(bottomPanel);
    }

    /**
     * Hides the open curtain and closes its halves again, ready to cover the next level.
     */
    public void hideOpen() {
        visible = false;
        topPanel.setY(height);
        bottomPanel.setY(0.0F);
    }
}
