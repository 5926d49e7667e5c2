// Stand-in for the engine's Disposable.
package com.badlogic.gdx.utils;

public interface e {
    void d();
}
