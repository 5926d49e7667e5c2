// Stand-in for the engine's Color: RGBA components from 0 to 1.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color RED = new Color(1, 0, 0, 1);
    public static final Color BLUE = new Color(0, 0, 1, 1);
    public static final Color PINK = new Color(1, 0.41f, 0.71f, 1);
    public static final Color PURPLE = new Color(0.63f, 0.13f, 0.94f, 1);
    public static final Color FOREST = new Color(0.13f, 0.55f, 0.13f, 1);
    public static final Color SALMON = new Color(0.98f, 0.5f, 0.45f, 1);

    public float r;
    public float g;
    public float b;
    public float a;

    public Color() {
    }

    /**
     * Components are stored unclamped; the engine's constructor clamps each one to 0 to 1.
     */
    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
