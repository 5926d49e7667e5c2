// Stand-in for the engine's Button: a table that takes taps and can be disabled.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Unlike the engine's Button, it adds no click listener and keeps no checked state.
 */
public class Button extends Table {
    private final ButtonStyle style;
    private boolean disabled;

    public Button(Skin skin, String styleName) {
        this(skin, skin.get(styleName, ButtonStyle.class));
    }

    protected Button(Skin skin, ButtonStyle style) {
        super(skin);
        this.style = style;
        setTouchable(Touchable.enabled);
    }

    public ButtonStyle getStyle() {
        return style;
    }

    public void e(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean f() {
        return disabled;
    }

    public static class ButtonStyle {
        public Drawable up;
        public Drawable down;
        public Drawable disabled;
    }
}
