// Stand-in for the engine's Pool: hands out freed objects before making new ones; freeing an object
// resets it.
package com.badlogic.gdx.utils;

public abstract class Pool {
    private final Array<Object> freeObjects = new Array<>();

    public Object obtain() {
        return freeObjects.size == 0 ? newObject() : freeObjects.pop();
    }

    public void free(Object object) {
        freeObjects.add(object);
        reset(object);
    }

    public int getFree() {
        return freeObjects.size;
    }

    protected abstract Object newObject();

    protected void reset(Object object) {
        if (object instanceof Poolable) ((Poolable) object).reset();
    }

    public interface Poolable {
        void reset();
    }
}
