// Stand-in for the engine's Actions under its full name.
package com.badlogic.gdx.scenes.scene2d.actions;

public class Actions extends com.badlogic.gdx.scenes.scene2d.a.a {
}
