// Stand-in for the engine's Group under its short name.
package com.badlogic.gdx.scenes.scene2d;

public class e extends Group {
}
