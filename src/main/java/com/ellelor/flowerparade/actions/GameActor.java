package com.ellelor.flowerparade.actions;

import com.ellelor.flowerparade.board.Card;
import com.badlogic.gdx.scenes.scene2d.a_2;

public class GameActor extends a_2 {

    @Override
    public boolean a(float dt) {
        if (b() != null)
            ((Card) b()).release();
        return true;
    }

}
