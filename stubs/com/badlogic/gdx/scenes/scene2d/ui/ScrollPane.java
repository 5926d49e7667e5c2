// Stand-in for the engine's ScrollPane: holds one widget; nothing scrolls, since nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ScrollPane extends Group {
    public ScrollPane(Actor widget) {
        addActor(widget);
    }

    public void b(boolean scrollX, boolean scrollY) {
    }
}
