// Stand-in for the engine's Screen.
package com.badlogic.gdx;

public interface Screen {
    void show();

    void render(float delta);

    void hide();

    void pause();
}
