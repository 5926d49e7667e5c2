// Stand-in for the engine's ImageButton.
package com.badlogic.gdx.scenes.scene2d.ui;

/**
 * Unlike the engine's, it holds no inner image.
 */
public class ImageButton extends Button {
    public ImageButton(Skin skin, String styleName) {
        super(skin, skin.get(styleName, ImageButtonStyle.class));
    }

    public static class ImageButtonStyle extends ButtonStyle {
    }
}
