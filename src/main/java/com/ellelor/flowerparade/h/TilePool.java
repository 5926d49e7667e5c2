package com.ellelor.flowerparade.h;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.board.Card;
import com.ellelor.flowerparade.g.TileClickListener;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.utils.v;

/**
 * Pool of Cards. Every card, new or returned, goes through resetTile so both start alike.
 */
public class TilePool extends v
{
    /**
     * One listener is shared by all cards and reads the clicked card from the event.
     */
    private final TileClickListener clickListener = new TileClickListener();
    private GameAssets game;

    public TilePool(GameAssets game)
    {
        this.game = game;
    }

    protected Card createTile()
    {
        Card board = new Card(game, 112, 112, 96, 96);
        // Resetting new cards too keeps fresh and recycled cards identical.
        resetTile(board);
        return board;
    }

    protected void resetTile(Card card)
    {
        super.a(card);
        card.setPool(this);
        // Dropping the old listener stops a reused card reporting picks to its previous owner.
        card.listener = null;

        card.setSlot(0, 0, 0);

        card.h();
        card.a(a.a(1f));
        card.i();

        card.setSelected(false);
        card.a(i.disabled);
        card.d(0f, 0f);
        card.a(clickListener);

        card.reset();
    }

    @Override
    protected void a(Object o)
    {
        resetTile((Card) o);
    }

    @Override
    protected Object b()
    {
        return createTile();
    }
}
