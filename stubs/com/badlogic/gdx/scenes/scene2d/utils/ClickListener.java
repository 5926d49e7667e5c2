// Stand-in for the engine's ClickListener: takes the touch down, and a touch up is a click.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener {
    public boolean touchDown(InputEvent event) {
        return true;
    }

    public void touchUp(InputEvent event) {
        a(event, 0, 0, 0, 0);
    }

    public void a(InputEvent event, float x, float y, int pointer, int button) {
    }
}
