// Stand-in for the engine's Texture: made from a pixmap or an image file. Only its size is kept,
// nothing is uploaded or drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

public class Texture implements Disposable {
    public enum a { Nearest, Linear }

    private final int width;
    private final int height;

    public Texture(Pixmap pixmap) {
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    public Texture(FileHandle file) {
        int[] size = ImageSize.of(file);
        width = size[0];
        height = size[1];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void dispose() {
    }
}
