/*
 * Owns one shared Stage and the current PetalShower screen, sized to that stage's world width and
 * height. getStage must run before showScreen, which reads the stage's viewport. showScreen must
 * run before switchScreen or setActive, since both use the screen.
 */
package com.ellelor.flowerparade.scene;

import com.ellelor.flowerparade.board.PetalShower;
import com.ellelor.flowerparade.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class SceneManager {
    private static Stage stage;
    private static PetalShower screen;

    /**
     * Creates the stage lazily; once a stage exists, the arguments are ignored.
     */
    public static Stage getStage(Viewport inViewport, Batch batch) {
        if (stage == null)
            stage = new Stage(inViewport, batch);
        return stage;
    }

    public static void disposeStage() {
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
    }

    /**
     * Each call replaces the previous screen; passing false means the new screen is not added to
     * the stage here.
     */
    public static void showScreen(GameAssets assets) {
        screen = new PetalShower(assets, stage.getViewport().getWorldWidth(), stage.getViewport().getWorldHeight());
        switchScreen(false);
    }

    /**
     * The screen is added to the stage only when execute is true.
     */
    public static void switchScreen(boolean execute){
        screen.g();
        if (execute)
            stage.b(screen);
    }

    public static void setActive(boolean active) {
        screen.setActive(active);
    }
}
