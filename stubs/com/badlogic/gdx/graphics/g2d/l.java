// Stand-in for the engine's SpriteBatch: nothing is drawn; it only knows whether it was disposed.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.e;

public class l implements Batch, e {
    private boolean disposed;

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void d() {
        disposed = true;
    }
}
