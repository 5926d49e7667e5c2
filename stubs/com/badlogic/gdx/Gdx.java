// Stand-in for the engine's global services (Gdx): files, input, GL and frame timing, set by the
// Android backend stand-in when it starts a game.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static Files files;
    public static Input input;
    public static GL20 gl;
    public static Graphics graphics;
}
