// Stand-in for the engine's ParallelAction: runs its actions together until all are done. Once it
// starts a step it counts as complete to a nested call, as the engine's does.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Array;

public class ParallelAction extends Action {
    protected final Array<Action> actions = new Array<>();
    private final Array<Action> done = new Array<>();
    private boolean complete;

    public void addAction(Action action) {
        actions.add(action);
        action.setActor(actor);
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        for (Action action : actions) action.setActor(actor);
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        for (Action action : actions) {
            if (done.indexOf(action, true) >= 0) continue;
            if (action.act(delta)) done.add(action);
            else complete = false;
        }
        return complete;
    }

    @Override
    public void restart() {
        done.clear();
        complete = false;
        for (Action action : actions) action.restart();
    }
}
