// Stand-in for the engine's Pixmap under its full name.
package com.badlogic.gdx.graphics;

public class Pixmap extends j {
    public enum Format { RGBA8888 }

    public Pixmap(int width, int height, Format format) {
        super(width, height);
    }
}
