package com.ellelor.flowerparade.g;

import com.ellelor.flowerparade.board.Card;
import com.badlogic.gdx.scenes.scene2d.f;

public class TileClickListener extends com.badlogic.gdx.scenes.scene2d.b.a
{
    @Override
    public void a(f event, float x, float y, int pointer, int button)
    {
        // The cast assumes this listener is only attached to Card actors, as TilePool does.
        Card card = (Card) event.e().l();
        if (card.listener != null)
            card.listener.onCardPicked(card);
    }
}
