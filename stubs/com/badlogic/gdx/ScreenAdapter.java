// Stand-in for the engine's ScreenAdapter: a Screen that does nothing until overridden.
package com.badlogic.gdx;

public class ScreenAdapter implements Screen {
    @Override
    public void show() {
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }
}
