// Stand-in for the engine's ETC1 encoder: writes a PKM header with the pixmap's size, then its
// pixels as plain RGB, without compressing them.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import java.io.DataOutputStream;
import java.io.IOException;

public class ETC1 {
    public static ETC1Data a(Pixmap pixmap) {
        return new ETC1Data(pixmap);
    }

    public static class ETC1Data implements com.badlogic.gdx.utils.Disposable {
        private final Pixmap pixmap;

        ETC1Data(Pixmap pixmap) {
            this.pixmap = pixmap;
        }

        public void a(FileHandle file) {
            try (DataOutputStream out = new DataOutputStream(file.write())) {
                out.writeBytes("PKM 10");
                out.writeShort(0);
                out.writeShort(pixmap.getWidth());
                out.writeShort(pixmap.getHeight());
                out.writeShort(pixmap.getWidth());
                out.writeShort(pixmap.getHeight());
                for (int y = 0; y < pixmap.getHeight(); y++) {
                    for (int x = 0; x < pixmap.getWidth(); x++) {
                        int rgba = pixmap.getPixel(x, y);
                        out.write(rgba >>> 24);
                        out.write(rgba >>> 16);
                        out.write(rgba >>> 8);
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException("Error writing " + file.i(), e);
            }
        }

        /** Holds no native buffer here, so there is nothing to free. */
        @Override
        public void dispose() {
        }
    }
}
