// Part of the engine stand-in: reads an image file's width and height from its PNG header.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

final class ImageSize {
    private ImageSize() {
    }

    static int[] of(FileHandle file) {
        byte[] data = file.readBytes();
        if (data.length < 24 || data[1] != 'P' || data[2] != 'N' || data[3] != 'G') {
            throw new RuntimeException("Not a PNG image: " + file.i());
        }
        return new int[]{readInt(data, 16), readInt(data, 20)};
    }

    private static int readInt(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }
}
