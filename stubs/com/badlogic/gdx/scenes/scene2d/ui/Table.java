// Stand-in for the engine's Table: a group whose children are added through cells. It takes taps
// only through its children unless set otherwise.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

/**
 * Children are added with no layout: each add gives a new unattached cell, so cell settings change
 * nothing, unlike in the engine's Table.
 */
public class Table extends Group {
    private Skin skin;
    private boolean fillParent;
    private Drawable background;

    public Table() {
        setTouchable(Touchable.childrenOnly);
    }

    public Table(Skin skin) {
        this();
        this.skin = skin;
    }

    public Cell add(Actor actor) {
        addActor(actor);
        return new Cell();
    }

    public Cell d(Actor actor) {
        return add(actor);
    }

    public Cell P() {
        return new Cell();
    }

    public void g(boolean fillParent) {
        this.fillParent = fillParent;
    }

    public boolean isFillParent() {
        return fillParent;
    }

    public void a(Drawable background) {
        this.background = background;
    }

    public void a(String drawableName) {
        a(skin.e(drawableName));
    }

    public Drawable getBackground() {
        return background;
    }

    public void j() {
        clearChildren();
    }

    public Array<Actor> H() {
        return getChildren();
    }

    public Table S() {
        return this;
    }

    /**
     * The pad is ignored.
     */
    public Table g(float pad) {
        return this;
    }

    public Table h(float pad) {
        return this;
    }
}
