// Stand-in for the engine's MathUtils under its full name.
package com.badlogic.gdx.math;

public class MathUtils extends e {
}
