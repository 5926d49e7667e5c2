// Stand-in for the engine's InputAdapter: an input processor whose events are ignored unless overridden.
package com.badlogic.gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class InputAdapter {
    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean tap(Actor target) {
        return false;
    }
}
