// Stand-in for the engine's Image under its short name.
package com.badlogic.gdx.scenes.scene2d.ui;

public class d extends Image {
    public d(Skin skin, String drawableName) {
        super(skin, drawableName);
    }
}
