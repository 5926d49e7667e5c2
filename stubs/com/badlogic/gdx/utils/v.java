// Stand-in for the engine's Pool under its short names: b() makes a new object and a(o) resets one.
package com.badlogic.gdx.utils;

public abstract class v extends Pool {
    @Override
    protected Object newObject() {
        return b();
    }

    protected abstract Object b();

    @Override
    protected void reset(Object object) {
        a(object);
    }

    protected void a(Object object) {
        super.reset(object);
    }

    public Object c() {
        return obtain();
    }

    public void b(Object object) {
        free(object);
    }
}
