// Stand-in for the engine's Group: an actor with children, which act after its own actions.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.Array;

public class Group extends Actor {
    private final Array<Actor> children = new Array<>();

    public void addActor(Actor actor) {
        // Re-adding a current child moves it to the end; the engine leaves it where it is.
        actor.remove();
        children.add(actor);
        actor.parent = this;
    }

    public boolean removeActor(Actor actor) {
        if (!children.removeValue(actor, true)) return false;
        actor.parent = null;
        return true;
    }

    public Array<Actor> getChildren() {
        return children;
    }

    public void clearChildren() {
        for (Actor child : children) child.parent = null;
        children.clear();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : children) child.act(delta);
    }

    public void b(Actor actor) {
        addActor(actor);
    }

    public void G() {
        clearChildren();
    }
}
