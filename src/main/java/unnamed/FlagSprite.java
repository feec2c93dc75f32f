/*
 * Animates the flag by adding each update's seconds to frameTime, stepping frames through
 * nextFrame, then running the base update.
 */
package unnamed;

/**
 * The finish flag, cycling through its tiles.
 */
public class FlagSprite extends ButtonSprite {
    public long frameMillis;

    public FlagSprite(float x, float y, TextureRegion region, BufferManager vbom) {
        super(x, y, region, vbom);
    }

    public void animate(long frameMillis) {
        this.frameMillis = frameMillis;
    }

    @Override
    public void onUpdate(float seconds) {
        // A frameMillis of zero or less leaves the flag unanimated, and frameTime doesn't grow.
        if (frameMillis > 0) {
            frameTime += seconds;
            // Repeats while nextFrame returns true, so one update can move several frames; a
            // frameMillis of 250 gives a period of 0.25 seconds.
            while (nextFrame(frameMillis / 1000.0F, getTileCount())) {}
        }
        super.onUpdate(seconds);
    }
}
