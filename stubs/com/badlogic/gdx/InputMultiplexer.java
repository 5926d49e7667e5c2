// Stand-in for the engine's InputMultiplexer: each event goes to the processors in order until one
// takes it.
package com.badlogic.gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.ArrayList;

public class InputMultiplexer extends InputAdapter {
    private final ArrayList<InputAdapter> processors = new ArrayList<>();

    public void addProcessor(InputAdapter processor) {
        processors.add(processor);
    }

    public void removeProcessor(InputAdapter processor) {
        processors.remove(processor);
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputAdapter processor : new ArrayList<>(processors)) {
            if (processor.keyDown(keycode)) return true;
        }
        return false;
    }

    @Override
    public boolean tap(Actor target) {
        // The engine's input API has no tap(Actor). This stub routes taps by target actor instead
        // of by touch coordinates.
        for (InputAdapter processor : new ArrayList<>(processors)) {
            if (processor.tap(target)) return true;
        }
        return false;
    }
}
