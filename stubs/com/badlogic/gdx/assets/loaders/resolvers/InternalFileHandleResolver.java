// Stand-in for the engine's InternalFileHandleResolver: an asset name is an internal file.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.Gdx;

public class InternalFileHandleResolver implements FileHandleResolver {
    @Override
    public FileHandle a(String fileName) {
        return Gdx.files.internal(fileName);
    }
}
