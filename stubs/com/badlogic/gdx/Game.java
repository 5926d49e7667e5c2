// Stand-in for the engine's Game: the listener that the Android backend runs, showing one screen at
// a time.
package com.badlogic.gdx;

public abstract class Game {
    private Screen screen;

    public abstract void a();

    public void a(int width, int height) {
    }

    public void b() {
        if (screen != null) screen.a(Gdx.graphics.getDeltaTime());
    }

    public void c() {
    }

    public void a(Screen next) {
        if (screen != null) screen.b();
        screen = next;
        if (screen != null) screen.l_();
    }

    public Screen j() {
        return screen;
    }

    public void pause() {
        if (screen != null) screen.pauseGame();
    }
}
