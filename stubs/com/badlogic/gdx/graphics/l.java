// Stand-in for the engine's Texture: only its size is kept, nothing is uploaded or drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.e;

public class l implements e {
    public enum a { Nearest, Linear }

    protected int width;
    protected int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void d() {
    }
}
