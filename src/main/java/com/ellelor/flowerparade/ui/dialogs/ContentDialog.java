/*
 * A dialog with a localized title, a content table that callers fill through getContentTable, and
 * a button row that addButton fills. The title label, the content table and the button row are all
 * placed in one nested layout table that the constructor builds.
 */
package com.ellelor.flowerparade.ui.dialogs;

import com.ellelor.flowerparade.GameAssets;
import com.ellelor.flowerparade.ui.buttons.DialogButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

public class ContentDialog extends Dialog {
    private static float DIALOG_WIDTH = 340;
    private static float TITLE_PAD = 120;
    private static float BUTTON_PAD = 40;
    private static String styleName = "default";

    private Table buttonTable = new Table();
    private Table contentTable = new Table();

    public ContentDialog(GameAssets game, String title) {
        // The built-in title is left blank because the localized title label is added to the
        // layout instead.
        super("", game.getSkin(), styleName);
        f().g();
        e().g();
        j();

        Table layout = new Table(game.getSkin());

        layout.d(new Label(game.getString(title), game.getSkin(), "label_dialog_title")).g(TITLE_PAD).i();
        layout.d(contentTable).b(DIALOG_WIDTH).h().c().i();
        layout.d(buttonTable).i(BUTTON_PAD);

        layout.a("dialog");

        d(layout).a(480f);

        a(false);
        e(false);
    }

    public void addButton(DialogButton button) {
        buttonTable.d(button);
    }

    public Table getContentTable() {
        return contentTable;
    }
}
