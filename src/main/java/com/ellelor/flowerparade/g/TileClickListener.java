/*
 * On touch release, casts what event.e().l() returns to Card and reports that card to its
 * listener, if it has one; anything other than a Card fails the cast.
 */
package com.ellelor.flowerparade.g;

import com.ellelor.flowerparade.board.Card;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class TileClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener
{
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button)
    {
        Card card = (Card) event.e().l();
        if (card.listener != null)
            card.listener.onCardPicked(card);
    }
}
