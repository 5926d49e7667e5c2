// Stand-in for the engine's ParallelAction: runs its actions together until all are done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.utils.Array;

public class ParallelAction extends a_2 {
    protected final Array<a_2> actions = new Array<>();
    private final Array<a_2> done = new Array<>();

    public void addAction(a_2 action) {
        actions.add(action);
        action.setActor(actor);
    }

    @Override
    public void setActor(Actor actor) {
        super.setActor(actor);
        for (a_2 action : actions) action.setActor(actor);
    }

    @Override
    public boolean a(float delta) {
        for (a_2 action : actions) {
            if (done.indexOf(action, true) < 0 && action.a(delta)) done.add(action);
        }
        return done.size == actions.size;
    }

    @Override
    public void restart() {
        done.clear();
        for (a_2 action : actions) action.restart();
    }
}
