// Stand-in for the engine's InternalFileHandleResolver: an asset name is an internal file.
package com.badlogic.gdx.a.a.a;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.g;

public class a implements FileHandleResolver {
    @Override
    public FileHandle a(String fileName) {
        return g.e.b(fileName);
    }
}
