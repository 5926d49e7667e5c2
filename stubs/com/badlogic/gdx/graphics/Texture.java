// Stand-in for the engine's Texture under its full name: made from a pixmap or an image file.
package com.badlogic.gdx.graphics;

public class Texture extends l {
    public Texture(j pixmap) {
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    public Texture(com.badlogic.gdx.c.a file) {
        int[] size = ImageSize.of(file);
        width = size[0];
        height = size[1];
    }
}
