// Stand-in for the engine's Pixmap: an image in memory. One made from a file takes the file's size;
// its pixels are not decoded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

public class Pixmap implements Disposable {
    private final int width;
    private final int height;
    private final int[] pixels;
    private int color;

    public enum Format { RGBA8888 }

    public Pixmap(int width, int height, Format format) {
        this(width, height);
    }

    private Pixmap(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public Pixmap(FileHandle file) {
        // Only PNG images load here; the engine's Pixmap also decodes JPEG and BMP files.
        this(ImageSize.of(file));
    }

    private Pixmap(int[] size) {
        this(size[0], size[1]);
    }

    public void setColor(Color c) {
        color = ((int) (c.r * 255) << 24) | ((int) (c.g * 255) << 16) | ((int) (c.b * 255) << 8) | (int) (c.a * 255);
    }

    public void a(int x, int y) {
        if (x >= 0 && y >= 0 && x < width && y < height) pixels[y * width + x] = color;
    }

    public int getPixel(int x, int y) {
        return pixels[y * width + x];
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
