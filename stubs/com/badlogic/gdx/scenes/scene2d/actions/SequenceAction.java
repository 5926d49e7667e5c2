// Part of the engine stand-in: runs its actions one after another, one step each time it acts; the
// next action starts in the step after the previous one ends.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class SequenceAction extends ParallelAction {
    private int index;

    @Override
    public boolean act(float delta) {
        if (index >= actions.size) return true;
        if (actions.get(index).act(delta)) index++;
        return index >= actions.size;
    }

    @Override
    public void restart() {
        index = 0;
        for (Action action : actions) action.restart();
    }
}
