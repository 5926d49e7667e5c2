// Stand-in for the engine's Label: text in a style from the skin. Nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    private final LabelStyle style;
    private String text;

    public Label(CharSequence text, Skin skin, String styleName) {
        this(text, skin.get(styleName, LabelStyle.class));
    }

    public Label(CharSequence text, LabelStyle style) {
        if (style == null || style.font == null) throw new IllegalArgumentException("Label style needs a font");
        this.style = style;
        setText(text);
    }

    public void setText(CharSequence text) {
        // A null text becomes the string "null" here, while the engine's Label treats null as
        // empty text.
        this.text = String.valueOf(text);
    }

    public void a(CharSequence text) {
        setText(text);
    }

    public String getText() {
        return text;
    }

    public LabelStyle getStyle() {
        return style;
    }

    public void a(boolean wrap) {
    }

    public void d(int alignment) {
    }

    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;
    }
}
