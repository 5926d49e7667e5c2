// Stand-in for the engine's Dialog: a window with title, content and button tables, shown on a
// stage and hidden again.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class Dialog extends Window {
    private final Table titleTable = new Table();
    private final Table contentTable = new Table();
    private final Table buttonTable = new Table();

    public Dialog(String title, Skin skin, String windowStyleName) {
        super(title, skin, windowStyleName);
        add(titleTable);
        add(contentTable);
        add(buttonTable);
    }

    public Table getContentTable() {
        return contentTable;
    }

    public Table c() {
        return getContentTable();
    }

    public Table e() {
        return buttonTable;
    }

    public Table f() {
        return titleTable;
    }

    public void a(boolean movable) {
    }

    public void e(boolean modal) {
    }

    public Dialog show(Stage stage) {
        stage.b(this);
        return this;
    }

    public void hide() {
        remove();
    }
}
