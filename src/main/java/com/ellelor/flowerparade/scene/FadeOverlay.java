/*
 * Keeps one shared Stage and a table built from the skin's "draw_pixel_black" drawable, used for
 * fading and for showing dialogs. Calls must come in order: getStage creates the stage, setUp then
 * adds backdrop and the fade table to it, and only after that can fadeIn or fadeOut run.
 * disposeStage clears the stage so the next getStage builds a new one.
 */
package com.ellelor.flowerparade.scene;

import com.ellelor.flowerparade.GameAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;

public class FadeOverlay {
    private static Stage stage;

    private static Table fadeImage;
    public static Table backdrop = new Table();

    /**
     * Creates the stage lazily on the first call; later calls return the same instance and ignore
     * their arguments.
     */
    public static Stage getStage(Viewport inViewport, Batch batch) {
        if (stage == null)
            stage = new Stage(inViewport, batch);
        return stage;
    }

    /**
     * Nulls the field after disposing, so a later getStage builds a fresh stage instead of
     * returning a disposed one.
     */
    public static void disposeStage() {
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
    }

    /**
     * Needs setUp first, or fadeImage is null; passes 0 and then 1 with the duration, the reverse
     * order of fadeOut.
     */
    public static void fadeIn(float duration) {
        fadeImage.h();
        fadeImage.a(Actions.a(0));
        fadeImage.a(Actions.b(1, duration));
    }

    public static void fadeOut(float duration) {
        fadeImage.h();
        fadeImage.a(Actions.a(1));
        fadeImage.a(Actions.b(0, duration));
    }

    /**
     * Requires getStage to have run, since the stage is used here.
     */
    public static void setUp(GameAssets assets) {
        fadeImage = new Table(assets.getSkin());
        fadeImage.g(true);
        fadeImage.a("draw_pixel_black");
        stage.b(backdrop);
        stage.b(fadeImage);
    }

    public static void addTo(Dialog table) {
        table.show(stage);
    }

}
