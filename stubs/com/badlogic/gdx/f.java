// Stand-in for the engine's Game: the listener that the Android backend runs, showing one screen at
// a time.
package com.badlogic.gdx;

public abstract class f {
    private o screen;

    public abstract void a();

    public void a(int width, int height) {
    }

    public void b() {
        if (screen != null) screen.a(g.graphics.getDeltaTime());
    }

    public void c() {
    }

    public void a(o next) {
        if (screen != null) screen.b();
        screen = next;
        if (screen != null) screen.l_();
    }

    public o j() {
        return screen;
    }

    public void pause() {
        if (screen != null) screen.pauseGame();
    }
}
