// Stand-in for the engine's ClickListener: takes the touch down, and a touch up is a click.
package com.badlogic.gdx.scenes.scene2d.b;

import com.badlogic.gdx.scenes.scene2d.f;

public class a {
    public boolean touchDown(f event) {
        return true;
    }

    public void touchUp(f event) {
        a(event, 0, 0, 0, 0);
    }

    public void a(f event, float x, float y, int pointer, int button) {
    }
}
