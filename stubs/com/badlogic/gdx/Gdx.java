// Stand-in for the engine's global services (Gdx): files, input, GL and frame timing, set by the
// Android backend stand-in when it starts a game.
package com.badlogic.gdx;

public class Gdx {
    public static Files e;
    public static Input d;
    public static GL g;
    public static Graphics graphics;
}
