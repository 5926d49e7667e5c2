// Stand-in for the engine's GL calls: nothing is drawn.
package com.badlogic.gdx;

public class GL {
    public void glClearColor(float r, float g, float b, float a) {
    }

    public void glClear(int mask) {
    }
}
