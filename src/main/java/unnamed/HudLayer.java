package unnamed;

/**
 * The heads-up layer drawn over the camera.
 */
public class HudLayer extends CameraLayer {
    public Camera camera;

    public HudLayer(Camera camera) {
        this.camera = camera;
    }
}
