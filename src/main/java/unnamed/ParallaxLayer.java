package unnamed;

import java.util.ArrayList;

/**
 * A background whose parts follow the camera, each more slowly the larger its negative factor.
 */
public class ParallaxLayer extends Sprite {
    public final Camera camera;
    public final ArrayList<ParallaxPart> parts = new ArrayList<>();
    public int partCount;

    public ParallaxLayer(Camera camera, float layerWidth) {
        this.camera = camera;
        width = layerWidth;
    }

    @Override
    public void onUpdate(float seconds) {
        float left = camera.getCenterX() - camera.width / 2.0F;
        for (ParallaxPart part : parts) {
            part.sprite.setX(part.baseX + left * (1.0F + part.factor / 10.0F));
        }
        super.onUpdate(seconds);
    }
}
