// Part of the engine stand-in: runs its actions one after another; the next one starts in the same
// step as the previous one ends.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.a_2;

public class SequenceAction extends ParallelAction {
    private int index;

    @Override
    public boolean a(float delta) {
        while (index < actions.size) {
            if (!actions.get(index).a(delta)) return false;
            index++;
        }
        return true;
    }

    @Override
    public void restart() {
        index = 0;
        for (a_2 action : actions) action.restart();
    }
}
