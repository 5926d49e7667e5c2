// Stand-in for the engine's AsynchronousAssetLoader: lists an asset's dependencies, then loads it.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public abstract class AsynchronousAssetLoader<T, P extends AssetLoaderParameters<T>> {
    private final FileHandleResolver resolver;

    public AsynchronousAssetLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public FileHandle resolve(String fileName) {
        return resolver.a(fileName);
    }

    public abstract Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, P parameter);

    /**
     * The engine's loader also declares unloadAsync for cancelled loads. This stub has no such
     * method.
     */
    public abstract void loadAsync(AssetManager manager, String fileName, FileHandle file, P parameter);

    public abstract T loadSync(AssetManager manager, String fileName, FileHandle file, P parameter);
}
