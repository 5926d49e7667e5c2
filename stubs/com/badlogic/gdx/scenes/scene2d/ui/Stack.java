// Stand-in for the engine's Stack: children placed over each other.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Stack extends Group {
    public void add(Actor actor) {
        addActor(actor);
    }
}
