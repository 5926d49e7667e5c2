// Stand-in for the engine's InputEvent: the actor tapped, and the actor whose listener is told.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    private final Actor target;
    private Actor listenerActor;

    public InputEvent(Actor target) {
        this.target = target;
    }

    public Actor e() {
        return target;
    }

    public Actor f() {
        return listenerActor;
    }

    void setListenerActor(Actor actor) {
        listenerActor = actor;
    }
}
