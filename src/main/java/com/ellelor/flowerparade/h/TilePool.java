/*
 * A libGDX Pool of Card tiles that all share one TileClickListener. resetTile puts a tile into one
 * starting state and runs both when a tile is first made and, through the reset override, when one
 * comes back to the pool, so new and reused tiles start alike.
 */
package com.ellelor.flowerparade.h;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.board.Card;
import com.ellelor.flowerparade.g.TileClickListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;

public class TilePool extends Pool
{
    private final TileClickListener clickListener = new TileClickListener();
    private GameAssets game;

    public TilePool(GameAssets game)
    {
        this.game = game;
    }

    protected Card createTile()
    {
        Card board = new Card(game, 112, 112, 96, 96);
        resetTile(board);
        return board;
    }

    protected void resetTile(Card card)
    {
        super.reset(card);
        card.setPool(this);
        // Cleared so a reused tile reports no picks to the owner it had before.
        card.listener = null;

        card.setSlot(0, 0, 0);

        card.h();
        card.a(Actions.a(1f));
        card.i();

        card.setSelected(false);
        card.a(Touchable.disabled);
        card.d(0f, 0f);
        card.a(clickListener);

        card.reset();
    }

    @Override
    protected void reset(Object o)
    {
        resetTile((Card) o);
    }

    @Override
    protected Object newObject()
    {
        return createTile();
    }
}
