// Stand-in for the engine's BitmapFont: a generated font's size and source; it draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Disposable;

public class BitmapFont implements Disposable {
    private final String source;
    private final int size;
    private boolean disposed;

    public BitmapFont(String source, int size) {
        this.source = source;
        this.size = size;
    }

    public String getSource() {
        return source;
    }

    public int getSize() {
        return size;
    }

    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
