/*
 * Scene2d action that, on its first act, calls release on its Card actor and then finishes.
 */
package com.ellelor.flowerparade.actions;

import com.ellelor.flowerparade.board.Card;
import com.badlogic.gdx.scenes.scene2d.Action;

public class ReleaseCardAction extends Action {

    @Override
    public boolean act(float dt) {
        if (getActor() != null)
            ((Card) getActor()).release();
        // Returning true ends the action after this single step.
        return true;
    }

}
