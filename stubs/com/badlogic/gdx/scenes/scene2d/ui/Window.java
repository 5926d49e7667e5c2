// Stand-in for the engine's Window: a table in a window style from the skin.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Unlike the engine's Window, the title stays plain text, with no title label and no dragging.
 */
public class Window extends Table {
    private final WindowStyle style;
    private final String title;

    public Window(String title, Skin skin, String styleName) {
        super(skin);
        this.title = title;
        this.style = skin.get(styleName, WindowStyle.class);
        setTouchable(Touchable.enabled);
    }

    public String getTitle() {
        return title;
    }

    public WindowStyle getStyle() {
        return style;
    }

    public static class WindowStyle {
        public BitmapFont titleFont;
        public Color titleFontColor;
        public Drawable background;
    }
}
