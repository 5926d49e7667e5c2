// Stand-in for the engine's Stage under its full name.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends h {
    public Stage(Viewport viewport, Batch batch) {
        super(viewport, batch);
    }
}
