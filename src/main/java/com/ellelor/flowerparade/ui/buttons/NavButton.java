package com.ellelor.flowerparade.ui.buttons;

import com.ellelor.flowerparade.GameAssets;

/**
 * 150x50 button with the nav image and label styles; subclasses supply only onClick.
 */
public abstract class NavButton extends ImageLabelButton {
    private static String imageStyleName = "imagebutton_nav";
    private static String labelStyleName = "imagebutton_label_nav";
    private static float buttonWidth = 150;
    private static float buttonHeight = 50;

    public NavButton(GameAssets game, String text) {
        super(text, imageStyleName, labelStyleName, buttonWidth, buttonHeight, game);
    }
}
