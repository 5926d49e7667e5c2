/*
 * Smaller home variant of ImageLabelButton at 240 by 40. It shares the home image style with
 * HomeButton but uses its own label style, and subclasses provide onClick.
 */
package com.ellelor.flowerparade.ui.buttons;

import com.ellelor.flowerparade.GameAssets;

public abstract class HomeMinorButton extends ImageLabelButton {
    private static String imageStyleName = "imagebutton_home";
    private static String labelStyleName = "imagebutton_label_homeminor";
    private static float buttonWidth = 240;
    private static float buttonHeight = 40;

    public HomeMinorButton(GameAssets game, String text) {
        super(text, imageStyleName, labelStyleName, buttonWidth, buttonHeight, game);
    }
}
