// Stand-in for the engine's Actions: factories for alpha, delay, run, repeat, sequence, parallel,
// rotate, move, remove and touchable actions.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Each factory builds its action directly, and the timed ones always run linearly, because no
 * interpolation can be passed as it can to the engine's Actions.
 */
public class Actions {
    /** Alpha set at once. */
    public static Action a(float alpha) {
        return b(alpha, 0);
    }

    /** Alpha changed to the value over the duration. */
    public static Action b(final float alpha, float duration) {
        return new TemporalAction(duration) {
            private float start;

            @Override
            protected void begin() {
                start = actor.getAlpha();
            }

            @Override
            protected void update(float percent) {
                actor.setAlpha(start + (alpha - start) * percent);
            }
        };
    }

    /** Waits for the duration. */
    public static Action b(float duration) {
        return new TemporalAction(duration) {
            @Override
            protected void update(float percent) {
            }
        };
    }

    /** Runs the runnable once. */
    public static Action a(final Runnable runnable) {
        return new Action() {
            private boolean ran;

            @Override
            public boolean act(float delta) {
                if (!ran) {
                    ran = true;
                    runnable.run();
                }
                return true;
            }

            @Override
            public void restart() {
                ran = false;
            }
        };
    }

    /** Repeats the action for ever. */
    public static Action a(final Action repeated) {
        return new ParallelAction() {
            {
                addAction(repeated);
            }

            @Override
            public boolean act(float delta) {
                if (repeated.act(delta)) repeated.restart();
                return false;
            }
        };
    }

    public static Action a(Action... actions) {
        SequenceAction sequence = new SequenceAction();
        for (Action action : actions) sequence.addAction(action);
        return sequence;
    }

    public static ParallelAction b(Action... actions) {
        ParallelAction parallel = new ParallelAction();
        for (Action action : actions) parallel.addAction(action);
        return parallel;
    }

    /** Rotates by the degrees over the duration. */
    public static Action a(final float degrees, float duration) {
        return new TemporalAction(duration) {
            private float last;

            @Override
            protected void update(float percent) {
                actor.setRotation(actor.getRotation() + degrees * (percent - last));
                last = percent;
            }

            @Override
            public void restart() {
                super.restart();
                last = 0;
            }
        };
    }

    /** Moves to the position over the duration. */
    public static Action a(final float x, final float y, float duration) {
        return new TemporalAction(duration) {
            private float startX;
            private float startY;

            @Override
            protected void begin() {
                startX = actor.getX();
                startY = actor.getY();
            }

            @Override
            protected void update(float percent) {
                actor.setPosition(startX + (x - startX) * percent, startY + (y - startY) * percent);
            }
        };
    }

    /** Moves by the amounts over the duration. */
    public static Action b(final float x, final float y, float duration) {
        return new TemporalAction(duration) {
            private float last;

            @Override
            protected void update(float percent) {
                actor.setPosition(actor.getX() + x * (percent - last), actor.getY() + y * (percent - last));
                last = percent;
            }

            @Override
            public void restart() {
                super.restart();
                last = 0;
            }
        };
    }

    /** Removes the actor from its parent. */
    public static Action a() {
        return new Action() {
            @Override
            public boolean act(float delta) {
                actor.remove();
                return true;
            }
        };
    }

    /** An action of the given class. */
    public static Action a(Class<? extends Action> type) {
        try {
            // Each call makes a new instance by reflection, whereas the engine's Actions takes one
            // from a pool and sets that pool on the action.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create action " + type.getName(), e);
        }
    }

    public static Action a(final Touchable touchable) {
        return new Action() {
            @Override
            public boolean act(float delta) {
                actor.setTouchable(touchable);
                return true;
            }
        };
    }
}
