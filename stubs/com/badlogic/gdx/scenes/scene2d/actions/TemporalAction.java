// Part of the engine stand-in: an action that runs linearly over a duration; a large delta
// finishes it.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    private final float duration;
    private float time;
    private boolean began;

    protected TemporalAction(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        boolean done = time >= duration;
        update(done ? 1 : time / duration);
        return done;
    }

    protected void begin() {
    }

    protected abstract void update(float percent);

    @Override
    public void restart() {
        time = 0;
        began = false;
    }
}
