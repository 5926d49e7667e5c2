// Stand-in for the engine's Viewport: the world size that a screen size gives.
package com.badlogic.gdx.utils.viewport;

public abstract class Viewport {
    protected float worldWidth;
    protected float worldHeight;

    public abstract void a(int screenWidth, int screenHeight, boolean centerCamera);

    public float b() {
        return worldWidth;
    }

    public float c() {
        return worldHeight;
    }
}
