package unnamed;

import android.content.Context;

/**
 * The panel shown over a level with its label and three stars.
 */
public class OverlayPanel extends RectangleSprite {
    public String label;
    public boolean shown;
    public Context context;
    public float centerX;
    public ButtonSprite firstStar;
    public ButtonSprite secondStar;
    public ButtonSprite thirdStar;

    public OverlayPanel(float x, float y, float width, float height, BufferManager vbom) {
        super(x, y, width, height, vbom);
        context = GameContext.INSTANCE.activity;
    }
}
