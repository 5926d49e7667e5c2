// Stand-in for the engine's Viewport: the world size that a screen size gives.
package com.badlogic.gdx.utils.viewport;

public abstract class Viewport {
    protected float worldWidth;
    protected float worldHeight;

    public abstract void update(int screenWidth, int screenHeight, boolean centerCamera);

    public float getWorldWidth() {
        return worldWidth;
    }

    public float getWorldHeight() {
        return worldHeight;
    }
}
