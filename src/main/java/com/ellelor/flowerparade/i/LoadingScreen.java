/*
 * Shows a "Loading..." label and, each frame, polls game.updateAssets and then
 * ProgressTracker.tryShowInterstitial, calling navigator.onLoaded once when both return true.
 */
package com.ellelor.flowerparade.i;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.ProgressTracker;
import com.ellelor.flowerparade.board2.ScreenNavigator;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class LoadingScreen extends BaseScreen
{
    /**
     * While true, render skips both calls, so this screen stops updating assets.
     */
    private boolean ready = false;
    private Table root = new Table();
    private Label loadingLabel;

    public LoadingScreen(ScreenNavigator navigator, Stage stage, GameAssets game)
    {
        super(navigator, stage, game);
        root.g(true);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = game.font;
        // The label style is built from game.font directly rather than from a skin style.
        loadingLabel = new Label("Loading...", style);
        loadingLabel.a(Actions.a(Actions.a(Actions.b(.2f, .8f), Actions.b(1f, .8f))));
        root.d(loadingLabel);
    }

    @Override
    public void render(float delta)
    {
        super.render(delta);
        // onLoaded fires only once both checks pass. tryShowInterstitial is asked only after
        // updateAssets returns true, and ready stops a second onLoaded.
        if (!ready
                && game.updateAssets()
                && ProgressTracker.tryShowInterstitial())
        {
            ready = true;
            navigator.onLoaded();
        }
    }

    @Override
    public void hide()
    {
        root.g();
        super.hide();
    }

    @Override
    public boolean isModal()
    {
        // Returns true and does nothing else, unlike the gameplay and level-select screens, whose
        // isModal also navigates.
        return true;
    }

    @Override
    public void show()
    {
        super.show();
        // Cleared on every show, so a later visit polls again and can call onLoaded once more.
        ready = false;
        stage.b(root);
    }
}
