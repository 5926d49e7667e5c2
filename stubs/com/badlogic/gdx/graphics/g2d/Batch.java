// Stand-in for the engine's Batch: nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public interface Batch {
}
