/*
 * Boots the game when Android creates the activity, filling the shared GameContext with the
 * activity, buffer manager, camera and engine so that later code can reach them. It then reads the
 * remove-ads flag from saved preferences and loads the loading image into its own atlas. It shows
 * that image as the splash scene and asks the engine to run a callback one second later. Key
 * presses go to the current scene when it is a GameScene, and touches go to the engine as
 * fractions of the screen size.
 */
package com.pizzamedia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.BufferManager;
import unnamed.Camera;
import unnamed.DelayTimer;
import unnamed.DispatchHolder;
import unnamed.GameContext;
import unnamed.GameEngine;
import unnamed.GameScene;
import unnamed.TextureStore;
import unnamed.LoadingScene;
import unnamed.SceneManager;
import unnamed.TextureOptions;
import unnamed.AssetFactory;
import unnamed.LoadingImage;
import unnamed.TextureAtlas;

/**
 * The game's activity: sets up the shared context, the engine and camera, shows the loading scene
 * and loads the rest of the game one second later.
 */
public class GameActivity extends Activity {
    public static FirebaseAnalytics analytics;
    public GameEngine engine;
    public SharedPreferences preferences;
    public boolean adsRemoved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared context is filled in here, before the engine starts, because scenes and
        // sprites made later read the activity, camera and engine from it.
        GameContext context = GameContext.INSTANCE;
        context.activity = this;
        context.vbom = new BufferManager();
        // The logical view is 1200 x 720, whatever the screen's pixel size, so the camera's centre
        // starts at (600, 360).
        context.camera = new Camera(1200.0F, 720.0F);
        engine = new GameEngine(context.camera);
        context.engine = engine;
        analytics = new FirebaseAnalytics();
        preferences = getSharedPreferences("game", MODE_PRIVATE);
        // The flag defaults to false, so ads count as not removed until a purchase has saved true
        // under this key.
        adsRemoved = preferences.getBoolean("KEY_REMOVE_ADS", false);
        // This must run before createRegion, which prefixes each file name with the base path;
        // without it the image would be looked up as "loading_img.png" at the asset root.
        AssetFactory.setBasePath("gfx/");
        context.loadingAtlas = new TextureAtlas(engine.textureManager, 1024, 1024, TextureOptions.BILINEAR);
        context.loadingRegion = AssetFactory.createRegion(context.loadingAtlas, this, "loading_img.png");
        context.loadingAtlas.loadAtlas();
        SceneManager manager = new SceneManager();
        // Other code reaches the scene manager through this static field, so it is set before any
        // scene is shown.
        SceneManager.INSTANCE = manager;
        manager.splashScene = new LoadingScene(1);
        manager.splashScene.image = new LoadingImage(context.loadingRegion, context.vbom);
        manager.splashScene.attachChild(manager.splashScene.image);
        manager.setScene(manager.splashScene);
        // The timer waits 1.0 second of engine time before it calls the DispatchHolder, so the
        // splash scene is on screen while that wait runs.
        engine.registerUpdateHandler(new DelayTimer(1.0F, false, new DispatchHolder(this, 5)));
        engine.start();
    }

    @Override
    protected void onDestroy() {
        // The engine is stopped before the activity is torn down so it runs no more updates
        // against a destroyed activity.
        engine.stop();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is passed to the default handling only when no GameScene is showing or the
        // scene did not consume it.
        return onKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return onKeyEvent(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    private boolean onKeyEvent(int keyCode, KeyEvent event) {
        return engine.scene instanceof GameScene && ((GameScene) engine.scene).onKeyEvent(keyCode, event);
    }

    /**
     * A touch on the window goes to the engine as a fraction of the window's width and height; a
     * further finger's press and lift are a press and a lift where that finger is.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP become plain down and up, so a second finger
        // presses and releases buttons just as the first one does.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            action = MotionEvent.ACTION_DOWN;
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            action = MotionEvent.ACTION_UP;
        }
        // For a pointer action this is the finger that moved up or down; for ACTION_MOVE it is 0,
        // so moves report only the first pointer.
        int index = event.getActionIndex();
        float width = getResources().getDisplayMetrics().widthPixels;
        float height = getResources().getDisplayMetrics().heightPixels;
        // Coordinates are divided by the screen's pixel size. On a 1920 x 1080 screen, a touch at
        // (960, 540) becomes (0.5, 0.5).
        return engine.onTouch(action, event.getX(index) / width, event.getY(index) / height) || super.onTouchEvent(event);
    }

    public TextureStore getTextureStore() {
        return engine.textureManager;
    }
}
