// Stand-in for the engine's graphics module: the screen size and the time of the last frame.
package com.badlogic.gdx;

public class Graphics {
    private final int width;
    private final int height;
    private float deltaTime;
    private long frameId;

    public Graphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getDeltaTime() {
        return deltaTime;
    }

    public long getFrameId() {
        return frameId;
    }

    public void nextFrame(float delta) {
        deltaTime = delta;
        frameId++;
    }
}
