// Stand-in for the engine's Screen.
package com.badlogic.gdx;

public interface Screen {
    void l_();

    void a(float delta);

    void b();

    void pauseGame();
}
