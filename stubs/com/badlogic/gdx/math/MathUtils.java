// Stand-in for the engine's MathUtils.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
    public static final Random random = new Random();

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The largest whole number not above the value. */
    public static int e(float value) {
        return (int) Math.floor(value);
    }
}
