package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Ticks the game from a Handler on the main looper: each frame runs the update handlers, the
 * current scene and the camera with the seconds since the last frame.
 */
public class GameEngine implements Runnable {
    public static final long FRAME_MILLIS = 16L;
    public final Camera camera;
    public final TextureStore textureManager = new TextureStore();
    public final ArrayList<GameFont> fontManager = new ArrayList<>();
    public final ArrayList<SoundEffect> sounds = new ArrayList<>();
    public final ArrayList<SoundEffect> music = new ArrayList<>();
    public final ArrayList<UpdateHandler> updateHandlers = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CameraLayer scene;
    public long lastTick;
    public boolean running;

    public GameEngine(Camera camera) {
        this.camera = camera;
    }

    /**
     * The music manager.
     */
    public ArrayList<SoundEffect> getMusicManager() {
        return music;
    }

    /**
     * The sound manager.
     */
    public ArrayList<SoundEffect> getSoundManager() {
        return sounds;
    }

    public void registerUpdateHandler(UpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    /**
     * Unregisters a timer.
     */
    public void unregisterUpdateHandler(DelayTimer timer) {
        updateHandlers.remove(timer);
    }

    public void setScene(CameraLayer scene) {
        this.scene = scene;
    }

    /**
     * A touch at a fraction of the window (from its top left) on the camera, whose y grows
     * upwards: the camera's HUD gets it first, where it lies, then the scene, with the camera's
     * scroll. True when one used it.
     */
    public boolean onTouch(int action, float fractionX, float fractionY) {
        float x = fractionX * camera.width;
        float y = (1.0F - fractionY) * camera.height;
        HudLayer hud = camera.hud;
        if (hud != null && hud.onTouch(action, x - hud.posX, y - hud.posY)) {
            return true;
        }
        return scene != null && scene.onTouch(action, x + camera.centerX - camera.width / 2.0F, y + camera.centerY - camera.height / 2.0F);
    }

    public void start() {
        running = true;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(this, FRAME_MILLIS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastTick) / 1000.0F;
        lastTick = now;
        onUpdate(seconds);
        handler.postDelayed(this, FRAME_MILLIS);
    }

    public void onUpdate(float seconds) {
        for (UpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
            updateHandler.onUpdate(seconds);
        }
        if (scene != null) {
            scene.onUpdate(seconds);
        }
        camera.onUpdate(seconds);
    }
}
