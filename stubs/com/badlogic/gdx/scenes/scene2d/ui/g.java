// Stand-in for the engine's Table under its short name.
package com.badlogic.gdx.scenes.scene2d.ui;

public class g extends Table {
    public g() {
    }

    public g(Skin skin) {
        super(skin);
    }
}
