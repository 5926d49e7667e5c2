// Stand-in for the engine's Sort: a stable sort of an Array.
package com.badlogic.gdx.utils;

import java.util.Comparator;

public class Sort {
    private static final Sort instance = new Sort();

    public static Sort instance() {
        return instance;
    }

    public void sort(Array array, Comparator comparator) {
        array.sort(comparator);
    }
}
