// Stand-in for the engine's Game: the listener that the Android backend runs, showing one screen at
// a time.
package com.badlogic.gdx;

public abstract class Game {
    private Screen screen;

    public abstract void create();

    public void resize(int width, int height) {
    }

    public void render() {
        if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
    }

    public void dispose() {
    }

    public void setScreen(Screen next) {
        if (screen != null) screen.hide();
        screen = next;
        if (screen != null) screen.show();
    }

    public Screen getScreen() {
        return screen;
    }

    public void pause() {
        if (screen != null) screen.pause();
    }
}
