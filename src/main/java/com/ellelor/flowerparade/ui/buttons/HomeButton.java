/*
 * Preset of ImageLabelButton for the main home-screen buttons, with the home styles at 300 by 50.
 * Subclasses give the text key and onClick.
 */
package com.ellelor.flowerparade.ui.buttons;

import com.ellelor.flowerparade.GameAssets;

public abstract class HomeButton extends ImageLabelButton {
    private static String imageStyleName = "imagebutton_home";
    private static String labelStyleName = "imagebutton_label_home";
    private static float buttonWidth = 300;
    private static float buttonHeight = 50;

    public HomeButton(GameAssets game, String text) {
        super(text, imageStyleName, labelStyleName, buttonWidth, buttonHeight, game);
    }
}
