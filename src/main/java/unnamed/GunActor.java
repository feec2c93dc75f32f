package unnamed;

/**
 * A gun in a level that plays its firing frames over and over; each time the last frame is
 * reached its listener fires a bullet and sets the gun back to frame 0.
 */
public class GunActor extends ButtonSprite {
    public final LevelScene screen;
    public final float frameSeconds;
    public TimelineListener listener;

    public GunActor(LevelScene screen, float x, float y, TextureRegion region, BufferManager vbom, float frameSeconds) {
        super(x, y, region, vbom);
        this.screen = screen;
        this.frameSeconds = frameSeconds;
    }

    public void setFrame(int frame) {
        tileIndex = frame;
    }

    /**
     * Whether the gun's box overlaps the camera's view.
     */
    public boolean overlaps(Camera camera) {
        return overlaps(camera.centerX, camera.centerY, camera.width, camera.height, 0.0F);
    }

    @Override
    public void onUpdate(float seconds) {
        frameTime += seconds;
        while (nextFrame(frameSeconds, getTileCount())) {
            if (tileIndex == getTileCount() - 1) {
                listener.onTick();
            }
        }
        super.onUpdate(seconds);
    }
}
