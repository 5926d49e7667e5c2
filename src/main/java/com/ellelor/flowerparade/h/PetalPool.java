/*
 * A libGDX Pool whose newObject builds each Petal with the shared GameAssets and calls reset on it
 * before first use. The pool is raw, so obtain returns Object.
 */
package com.ellelor.flowerparade.h;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.board.Petal;
import com.badlogic.gdx.utils.Pool;

public class PetalPool extends Pool
{
    private GameAssets game;

    public PetalPool(GameAssets game)
    {
        this.game = game;
    }

    protected Petal createPetal()
    {
        Petal dialog = new Petal(game);
        dialog.reset();
        return dialog;
    }

    @Override
    protected Object newObject()
    {
        return createPetal();
    }
}
