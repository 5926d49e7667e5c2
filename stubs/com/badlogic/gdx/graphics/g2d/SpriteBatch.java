// Stand-in for the engine's SpriteBatch: nothing is drawn; it only knows whether it was disposed.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Disposable;

public class SpriteBatch implements Batch, Disposable {
    private boolean disposed;

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
