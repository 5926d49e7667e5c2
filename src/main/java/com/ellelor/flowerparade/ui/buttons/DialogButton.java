/*
 * Fixes the dialog image and label styles and a 120 by 60 size for ImageLabelButton. Subclasses
 * supply the text key and the onClick handler.
 */
package com.ellelor.flowerparade.ui.buttons;

import com.ellelor.flowerparade.GameAssets;

public abstract class DialogButton extends ImageLabelButton {
    private static String imageStyleName = "imagebutton_dialog";
    private static String labelStyleName = "imagebutton_label_dialog";
    private static float buttonWidth = 120;
    private static float buttonHeight = 60;

    public DialogButton(GameAssets game, String text) {
        super(text, imageStyleName, labelStyleName, buttonWidth, buttonHeight, game);
    }
}
