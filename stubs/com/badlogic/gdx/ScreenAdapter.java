// Stand-in for the engine's ScreenAdapter: a Screen that does nothing until overridden.
package com.badlogic.gdx;

public class ScreenAdapter implements Screen {
    @Override
    public void l_() {
    }

    @Override
    public void a(float delta) {
    }

    @Override
    public void b() {
    }

    @Override
    public void pauseGame() {
    }
}
