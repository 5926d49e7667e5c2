/*
 * A widget that stacks a label over a skin ImageButton inside a scene2d Stack and reports clicks
 * through the abstract onClick. The text argument goes through game.getString before it is shown.
 * Both style names must exist in the skin returned by game.getSkin.
 */
package com.ellelor.flowerparade.ui.buttons;

import com.ellelor.flowerparade.GameAssets;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public abstract class ImageLabelButton extends Table {
    private GameAssets game;

    public ImageLabelButton(String text, String imageStyle, String labelStyle, float width, float height, GameAssets game) {
        this.game = game;
        com.badlogic.gdx.scenes.scene2d.ui.Stack table = new com.badlogic.gdx.scenes.scene2d.ui.Stack();

        Label label = new Label(game.getString(text), game.getSkin(), labelStyle);
        ImageButton button = new ImageButton(game.getSkin(), imageStyle);

        // The label sits on top of the button in the stack. Turning off its touch lets presses
        // pass through to the ImageButton underneath, which carries the click listener.
        label.setTouchable(Touchable.disabled);
        label.d(1);

        table.b(button);
        table.b(label);

        d(table).a(width, height);

        button.a(new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int mouseButton) {
                // walks up from the clicked image button to the enclosing widget
                ImageLabelButton.this.onClick((ImageLabelButton)event.f().l().l());
            }
        });
    }

    public abstract void onClick(ImageLabelButton button);
}
