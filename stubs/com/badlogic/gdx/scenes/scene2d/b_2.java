// Stand-in for the engine's Actor under its short name; Actor extends it and holds the members.
package com.badlogic.gdx.scenes.scene2d;

public abstract class b_2 {
}
