// Stand-in for the engine's Array. A for-each walks a snapshot, so the loop body may add or remove
// elements.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public class Array<T> implements Iterable<T> {
    /**
     * This mirrors the length: setting it changes no elements, unlike in the engine's Array.
     */
    public int size;
    private final ArrayList<T> items = new ArrayList<>();

    public void add(T item) {
        items.add(item);
        size = items.size();
    }

    public void a(T item) {
        add(item);
    }

    public void addAll(Array<? extends T> other) {
        for (T item : other) add(item);
    }

    public T get(int index) {
        return items.get(index);
    }

    public T a(int index) {
        return get(index);
    }

    public int indexOf(T value, boolean identity) {
        for (int n = 0; n < items.size(); n++) {
            T item = items.get(n);
            if (identity ? item == value : item != null && item.equals(value)) return n;
        }
        return -1;
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index < 0) return false;
        items.remove(index);
        size = items.size();
        return true;
    }

    public T pop() {
        // On an empty array this throws an index exception, not the engine's
        // IllegalStateException.
        T item = items.remove(items.size() - 1);
        size = items.size();
        return item;
    }

    public void clear() {
        items.clear();
        size = 0;
    }

    /** A random element, or null when empty. */
    public T e() {
        return size == 0 ? null : items.get(com.badlogic.gdx.math.MathUtils.random.nextInt(size));
    }

    /** A copy to loop over. */
    public Array<T> f() {
        Array<T> copy = new Array<>();
        copy.addAll(this);
        return copy;
    }

    void sort(Comparator<? super T> comparator) {
        items.sort(comparator);
    }

    @Override
    public Iterator<T> iterator() {
        return new ArrayList<>(items).iterator();
    }
}
