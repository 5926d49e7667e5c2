// Stand-in for the engine's FileHandle under its full name.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.File;

public class FileHandle extends com.badlogic.gdx.c.a {
    public FileHandle(AssetManager assets, String path) {
        super(assets, path);
    }

    public FileHandle(File file) {
        super(file);
    }
}
