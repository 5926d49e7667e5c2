// Stand-in for the engine's Stack under its short name.
package com.badlogic.gdx.scenes.scene2d.ui;

public class f extends Stack {
}
