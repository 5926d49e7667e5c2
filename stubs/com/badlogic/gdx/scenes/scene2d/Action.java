// Stand-in for the engine's Action: act(delta) advances it and answers true once it is done.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor actor;

    public abstract boolean act(float delta);

    public Actor getActor() {
        return actor;
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    /** Sets the action back to its start, so a repeat can run it again. */
    public void restart() {
    }
}
