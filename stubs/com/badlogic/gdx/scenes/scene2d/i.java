// Stand-in for the engine's Touchable under its short name.
package com.badlogic.gdx.scenes.scene2d;

public class i extends Touchable {
    private i() {
        super("");
    }
}
