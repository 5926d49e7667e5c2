// Stand-in for the engine's Actor: position, size, alpha, visibility, touchability, actions and
// listeners. Nothing is drawn and no layout is computed.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.Array;

public class Actor {
    Group parent;
    Stage stage;
    private float x;
    private float y;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float rotation;
    private float alpha = 1;
    private boolean visible = true;
    private Touchable touchable = Touchable.enabled;
    private final Array<Action> actions = new Array<>();
    private final Array<com.badlogic.gdx.scenes.scene2d.utils.ClickListener> listeners = new Array<>();

    /** Runs the actions; an action that finishes is removed. */
    public void act(float delta) {
        for (Action action : actions) {
            // A finished action is removed without its actor being cleared, unlike the engine,
            // which also calls setActor(null) on it.
            if (actions.indexOf(action, true) >= 0 && action.act(delta)) actions.removeValue(action, true);
        }
    }

    public void addAction(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public void clearActions() {
        // Drops the actions without calling setActor(null) on each, as the engine does.
        actions.clear();
    }

    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    public Group getParent() {
        return parent;
    }

    public Stage getStage() {
        Actor top = this;
        while (top.parent != null) top = top.parent;
        return top.stage;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Touchable getTouchable() {
        return touchable;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    public Array<com.badlogic.gdx.scenes.scene2d.utils.ClickListener> getListeners() {
        return listeners;
    }

    public float a() {
        return getWidth();
    }

    public float b() {
        return getHeight();
    }

    public void b(float width, float height) {
        setSize(width, height);
    }

    public void d(float x, float y) {
        setPosition(x, y);
    }

    public float o() {
        return getX();
    }

    public float p() {
        return getY();
    }

    public boolean g() {
        return remove();
    }

    public void h() {
        clearActions();
    }

    public void i() {
        listeners.clear();
    }

    public void a(Action action) {
        addAction(action);
    }

    public void a(Touchable touchable) {
        setTouchable(touchable);
    }

    public void a(com.badlogic.gdx.scenes.scene2d.utils.ClickListener listener) {
        // A listener already present is added again, so Stage.tap tells it twice; the engine's
        // addListener skips a duplicate and returns false.
        listeners.add(listener);
    }

    public void b(boolean visible) {
        setVisible(visible);
    }

    public Group l() {
        return getParent();
    }
}
