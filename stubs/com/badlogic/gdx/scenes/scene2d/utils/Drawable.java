// Stand-in for the engine's Drawable: a named image source (an atlas region or a texture) with an
// optional tint. Nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.Color;

public class Drawable {
    public final String name;
    public final Object source;
    public final Color tint;

    public Drawable(String name, Object source, Color tint) {
        this.name = name;
        this.source = source;
        this.tint = tint;
    }
}
