// Stand-in for the engine's TextureAtlas: named regions of page textures.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class TextureAtlas implements Disposable {
    public final Array<AtlasRegion> regions = new Array<>();

    @Override
    public void dispose() {
        // Disposes a page once for each region that uses it; the engine disposes each page texture
        // once, from its own set.
        for (AtlasRegion region : regions) region.texture.dispose();
    }

    public static class AtlasRegion {
        public final String name;
        public final Texture texture;
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public AtlasRegion(String name, Texture texture, int x, int y, int width, int height) {
            this.name = name;
            this.texture = texture;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
