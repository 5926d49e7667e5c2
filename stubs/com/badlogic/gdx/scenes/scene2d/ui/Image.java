// Stand-in for the engine's Image: an actor showing a drawable.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Unlike the engine's Image, it never sizes itself to its drawable.
 */
public class Image extends Actor {
    private Drawable drawable;

    public Image() {
    }

    public Image(Skin skin, String drawableName) {
        setDrawable(skin, drawableName);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawable(Skin skin, String drawableName) {
        setDrawable(skin.e(drawableName));
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
