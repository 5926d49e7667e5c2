/*
 * Abstract base of the game's screens, holding the navigator, stage and assets that each subclass
 * uses. isModal is abstract, and some subclasses navigate inside it rather than only answering.
 */
package com.ellelor.flowerparade.i;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.board2.ScreenNavigator;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class BaseScreen extends ScreenAdapter
{
    protected GameAssets game;
    protected ScreenNavigator navigator;
    protected Stage stage;

    public BaseScreen(ScreenNavigator navigator, Stage stage, GameAssets game)
    {
        this.stage = stage;
        this.navigator = navigator;
        this.game = game;
    }

    abstract public boolean isModal();
}
