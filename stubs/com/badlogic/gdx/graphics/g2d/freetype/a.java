// Stand-in for the engine's FreeType font generator: reads the font file and makes fonts of the
// asked size; glyphs are not rasterised.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.utils.e;

public class a implements e {
    private final String source;

    public a(com.badlogic.gdx.c.a fontFile) {
        byte[] data = fontFile.readBytes();
        if (data.length < 12) throw new RuntimeException("Not a font file: " + fontFile.i());
        source = fontFile.i();
    }

    public com.badlogic.gdx.graphics.g2d.b a(b parameter) {
        return new com.badlogic.gdx.graphics.g2d.b(source, parameter.size);
    }

    @Override
    public void d() {
    }

    /** Generator parameters: size, colour, mipmaps, filters and border. */
    public static class b {
        public int size = 16;
        public Color d = Color.WHITE;
        public boolean t;
        public l.a u = l.a.Nearest;
        public l.a v = l.a.Nearest;
        public float g;
        public Color h = Color.BLACK;
    }
}
