// Stand-in for the engine's Touchable: whether an actor, or only its children, take taps.
package com.badlogic.gdx.scenes.scene2d;

public class Touchable {
    public static final Touchable enabled = new Touchable("enabled");
    public static final Touchable disabled = new Touchable("disabled");
    public static final Touchable childrenOnly = new Touchable("childrenOnly");

    private final String name;

    protected Touchable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
