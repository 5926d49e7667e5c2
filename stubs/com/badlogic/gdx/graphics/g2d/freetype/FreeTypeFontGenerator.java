// Stand-in for the engine's FreeType font generator: reads the font file and makes fonts of the
// asked size; glyphs are not rasterised.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

public class FreeTypeFontGenerator implements Disposable {
    private final String source;

    public FreeTypeFontGenerator(com.badlogic.gdx.files.FileHandle fontFile) {
        byte[] data = fontFile.readBytes();
        if (data.length < 12) throw new RuntimeException("Not a font file: " + fontFile.i());
        source = fontFile.i();
    }

    public com.badlogic.gdx.graphics.g2d.BitmapFont a(b parameter) {
        return new com.badlogic.gdx.graphics.g2d.BitmapFont(source, parameter.size);
    }

    @Override
    public void dispose() {
    }

    /** Generator parameters: size, colour, mipmaps, filters and border. */
    public static class b {
        public int size = 16;
        public Color d = Color.WHITE;
        public boolean t;
        public Texture.a u = Texture.a.Nearest;
        public Texture.a v = Texture.a.Nearest;
        public float g;
        public Color h = Color.BLACK;
    }
}
