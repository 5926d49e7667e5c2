/*
 * Drives the game's screen flow on libGDX's Game: a loading screen first, then the main menu,
 * level select and gameplay, each built on first request and reused afterwards. Three stages share
 * one viewport and sprite batch. render acts and draws them in the order overlay, main, dialog,
 * and skips the whole frame while ProgressTracker has an ad pending. After loading, screen changes
 * go through transitionTo, which switches input off, chains two 0.4 fades through FadeOverlay
 * around the screen swap, and switches input back on at the end.
 */
package com.ellelor.flowerparade;

import com.ellelor.flowerparade.board2.ScreenNavigator;
import com.ellelor.flowerparade.scene.FadeOverlay;
import com.ellelor.flowerparade.scene.SceneManager;
import com.ellelor.flowerparade.i.BaseScreen;
import com.ellelor.flowerparade.i.GameplayScreen;
import com.ellelor.flowerparade.i.LevelSelectScreen;
import com.ellelor.flowerparade.i.LoadingScreen;
import com.ellelor.flowerparade.i.MainMenuScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GameRouter extends Game implements ScreenNavigator {
    /**
     * Installed as the input processor once in create; setTouchEnabled changes only its contents.
     */
    private InputMultiplexer inputMultiplexer;

    private InputAdapter backKeyListener = new InputAdapter() {
        @Override
        public boolean keyDown(int keycode) {
            // Only the back-navigation key codes are handled; the current screen decides whether it consumes them
            if (keycode == 4 || keycode == 131) {
                // The cast requires every shown screen to be a BaseScreen. Returning true for a
                // modal screen stops the multiplexer, so the dialog and main stages never see the
                // key.
                BaseScreen screen = (BaseScreen) GameRouter.this.getScreen();
                return screen.isModal();
            }
            return false;
        }
    };
    private ProgressTracker.PreferenceStore preferences;
    private ProgressTracker.PurchaseManager purchaseManager;
    /**
     * The single main stage; every screen is constructed with this same instance.
     */
    private Stage stage;
    private Stage overlayStage;
    private SpriteBatch batch;
    private com.badlogic.gdx.utils.viewport.ExtendViewport viewport;
    private Stage dialogStage;
    /**
     * Screens are created on first request and kept, so returning to a screen reuses its earlier
     * state.
     */
    private GameplayScreen playScreen;
    private LevelSelectScreen levelSelectScreen;
    private MainMenuScreen mainMenuScreen;
    private LoadingScreen loadingScreen;
    private GameAssets assetStore;
    private ProgressTracker.ScoreReporter scoreReporter;
    private ProgressTracker.AdService adService;


    /**
     * Only stores the services here. Stages, batch and assets are created in create(), so none of them
     * exist before that runs.
     */
    public GameRouter(ProgressTracker.PreferenceStore preferences, ProgressTracker.ScoreReporter scoreReporter, ProgressTracker.PurchaseManager purchaseManager, ProgressTracker.AdService adService) {
        super();
        this.inputMultiplexer = new InputMultiplexer();
        this.preferences = preferences;
        this.purchaseManager = purchaseManager;
        this.scoreReporter = scoreReporter;
        this.adService = adService;
    }

    /**
     * Touch is switched off first and only the final runnable turns it back on, so input cannot
     * start another transition before the chain reaches that point. active is passed to
     * SceneManager after the swap: true for the menu and level select, false for gameplay.
     */
    private void transitionTo(final Screen screen, final boolean active) {
        setTouchEnabled(false);
        FadeOverlay.backdrop.h();
        FadeOverlay.backdrop.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(new Runnable() {
            @Override
            public void run() {
                FadeOverlay.fadeIn(0.4f);
            }
        }), com.badlogic.gdx.scenes.scene2d.actions.Actions.b(0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.a(new Runnable() {
            @Override
            public void run() {
                // The swap happens inside the chain rather than at the call, so getScreen keeps
                // returning the old screen until this runnable runs.
                GameRouter.this.setScreen(screen);
                SceneManager.switchScreen(true);
                SceneManager.setActive(active);
            }
        }), com.badlogic.gdx.scenes.scene2d.actions.Actions.a(new Runnable() {
            @Override
            public void run() {
                FadeOverlay.fadeOut(0.4f);
            }
        }), com.badlogic.gdx.scenes.scene2d.actions.Actions.b(0.4f), com.badlogic.gdx.scenes.scene2d.actions.Actions.a(new Runnable() {
            @Override
            public void run() {
                GameRouter.this.setTouchEnabled(true);
            }
        })));

    }

    /**
     * The removeProcessor calls run on every call. The addProcessor calls run only when enabled, and always in the order
     * back key, dialog stage, main stage.
     */
    private void setTouchEnabled(boolean enabled) {
        // Removing first keeps a processor from being added twice when enabled is true on
        // consecutive calls.
        inputMultiplexer.removeProcessor(backKeyListener);
        inputMultiplexer.removeProcessor(dialogStage);
        inputMultiplexer.removeProcessor(stage);
        if (enabled) {
            // The multiplexer asks processors in insertion order, so the back key is checked first
            // and the dialog stage gets input before the main stage.
            inputMultiplexer.addProcessor(backKeyListener);
            inputMultiplexer.addProcessor(dialogStage);
            inputMultiplexer.addProcessor(stage);
        }
    }

    @Override
    public void create() {
        // GameAssets only queues loading here; reads from it must wait until loading completes.
        assetStore = new GameAssets();
        batch = new SpriteBatch();
        // The world is at least 480 by 640 and can extend to 900 tall. A 1080 by 1920 screen
        // scales by 2.25, which gives a world of 480 by about 853.
        viewport = new com.badlogic.gdx.utils.viewport.ExtendViewport(480f, 640f, 480f, 900f);
        overlayStage = SceneManager.getStage(viewport, batch);
        stage = new Stage(viewport, batch);
        dialogStage = FadeOverlay.getStage(viewport, batch);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Input starts off and first comes on at the end of the first transitionTo, the fade into
        // the main menu.
        setTouchEnabled(false);
        // Must come before showLoadingScreen and before any ProgressTracker call, because the
        // tracker's static services stay null until init.
        ProgressTracker.init(preferences, scoreReporter, purchaseManager, adService);
        showLoadingScreen();
    }

    @Override
    public void showLevel(int levelIndex) {
        Gdx.input.setCatchBackKey(true);
        if (playScreen == null) {
            playScreen = new GameplayScreen(this, stage, assetStore);
        }
        playScreen.setLevelIndex(levelIndex);
        // Runs on every level start, so the ad counter counts levels opened, and this call may set
        // adPending before the fade begins.
        ProgressTracker.onLevelEnd();
        transitionTo(playScreen, false);
    }

    @Override
    public void resize(int width, int height) {
        // create passed this same viewport to SceneManager and FadeOverlay when it built their
        // stages.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void render() {
        // While an ad is pending, nothing is acted or drawn, super.render included, so the current
        // screen stays frozen until the flag clears.
        if (!ProgressTracker.adPending) {
            super.render();
            overlayStage.act();
            stage.act();
            dialogStage.act();
            // The clear comes after all act calls and before the draws, which run overlay, then
            // main, then dialog, leaving the dialog stage on top.
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            overlayStage.draw();
            stage.draw();
            dialogStage.draw();
        }
    }

    @Override
    public void dispose() {
        ProgressTracker.onDispose();
        // assetStore, stage and batch are null-checked and cleared after release, so a repeat call
        // skips them; the two helper stages are released through their owners.
        if (assetStore != null) {
            assetStore.dispose();
        }
        assetStore = null;
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
        SceneManager.disposeStage();
        FadeOverlay.disposeStage();
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }

    public void showLoadingScreen() {
        // The back key is not caught during loading, so the platform's default back handling
        // applies.
        Gdx.input.setCatchBackKey(false);
        if (loadingScreen == null) {
            loadingScreen = new LoadingScreen(this, stage, assetStore);
        }
        // Switched directly with setScreen instead of transitionTo, so touch stays off as set in create().
        setScreen(loadingScreen);
    }

    @Override
    public void onLoaded() {
        // Sets up SceneManager and FadeOverlay from the loaded assets before the first fade,
        // because transitionTo relies on FadeOverlay.
        SceneManager.showScreen(assetStore);
        FadeOverlay.setUp(assetStore);
        // Hands on to showMainMenu, which opens the main menu through a fade.
        showMainMenu();
    }

    @Override
    public void showMainMenu() {
        Gdx.input.setCatchBackKey(false);
        if (mainMenuScreen == null) {
            mainMenuScreen = new MainMenuScreen(this, stage, assetStore);
        }
        // With ads enabled and no stars dialog open, this shows the stars screen before the fade
        // starts.
        ProgressTracker.openStarsDialog();
        transitionTo(mainMenuScreen, true);
    }

    @Override
    public void showLevelSelect() {
        Gdx.input.setCatchBackKey(true);
        if (levelSelectScreen == null) {
            levelSelectScreen = new LevelSelectScreen(this, stage, assetStore);
        }
        ProgressTracker.openStarsDialog();
        transitionTo(levelSelectScreen, true);
    }

}
