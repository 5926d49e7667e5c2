// Stand-in for the engine's Stage: a root group sized by a viewport. Nothing is drawn. A tap on an
// actor fires a touch down and up at it when the actor is on this stage, visible, touchable with its
// ancestors, and no touchable actor that fills the stage was added after it (such a cover takes the
// tap instead).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;

public class Stage extends InputAdapter {
    private final Viewport viewport;
    private final Group root = new Group();
    private boolean disposed;

    public Stage(Viewport viewport, Batch batch) {
        this.viewport = viewport;
        root.stage = this;
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void act() {
        act(Gdx.graphics.getDeltaTime());
    }

    public void draw() {
    }

    public void dispose() {
        root.clearChildren();
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void b(Actor actor) {
        root.addActor(actor);
    }

    public Group getRoot() {
        return root;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public float j() {
        return viewport.getWorldWidth();
    }

    public float k() {
        return viewport.getWorldHeight();
    }

    private boolean fillsStage(Actor actor) {
        return (actor instanceof Table && ((Table) actor).isFillParent())
                || (actor.getWidth() >= j() && actor.getHeight() >= k());
    }

    @Override
    public boolean tap(Actor target) {
        ArrayList<Actor> path = new ArrayList<>();
        for (Actor actor = target; actor != null; actor = actor.parent) path.add(actor);
        if (path.get(path.size() - 1) != root || target == root) return false;
        for (Actor actor : path) {
            if (!actor.isVisible() || actor.getTouchable() == Touchable.disabled) return false;
        }
        if (target.getTouchable() != Touchable.enabled) return false;
        Array<Actor> layers = root.getChildren();
        for (int n = layers.indexOf(path.get(path.size() - 2), true) + 1; n < layers.size; n++) {
            Actor cover = layers.get(n);
            if (cover.isVisible() && cover.getTouchable() == Touchable.enabled && fillsStage(cover)) return true;
        }
        InputEvent event = new InputEvent(target);
        ArrayList<Object[]> touched = new ArrayList<>();
        for (Actor actor : path) {
            event.setListenerActor(actor);
            for (com.badlogic.gdx.scenes.scene2d.utils.ClickListener listener : actor.getListeners()) {
                if (listener.touchDown(event, 0, 0, 0, 0)) touched.add(new Object[]{listener, actor});
            }
        }
        for (Object[] down : touched) {
            event.setListenerActor((Actor) down[1]);
            ((com.badlogic.gdx.scenes.scene2d.utils.ClickListener) down[0]).touchUp(event, 0, 0, 0, 0);
        }
        return true;
    }
}
