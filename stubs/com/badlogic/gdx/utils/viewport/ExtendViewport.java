// Stand-in for the engine's ExtendViewport: the minimum world fits the screen, then the world grows
// along the screen's longer side, up to the maximum.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.utils.viewport.Viewport;

public class ExtendViewport extends Viewport {
    private final float minWorldWidth;
    private final float minWorldHeight;
    private final float maxWorldWidth;
    private final float maxWorldHeight;

    public ExtendViewport(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
        this.maxWorldWidth = maxWorldWidth;
        this.maxWorldHeight = maxWorldHeight;
        worldWidth = minWorldWidth;
        worldHeight = minWorldHeight;
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        if (screenWidth <= 0 || screenHeight <= 0) return;
        float scale = Math.min(screenWidth / minWorldWidth, screenHeight / minWorldHeight);
        worldWidth = Math.min(maxWorldWidth, minWorldWidth + (screenWidth - minWorldWidth * scale) / scale);
        worldHeight = Math.min(maxWorldHeight, minWorldHeight + (screenHeight - minWorldHeight * scale) / scale);
    }
}
