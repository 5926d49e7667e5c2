// Stand-in for the engine's FreeType generator loader: "name.gen" loads a generator for the font
// file "name".
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class b extends AsynchronousAssetLoader<a, AssetLoaderParameters<a>> {
    public b(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<a> parameter) {
        return null;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<a> parameter) {
    }

    @Override
    public a loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<a> parameter) {
        return new a(resolve(fileName.endsWith(".gen") ? fileName.substring(0, fileName.length() - 4) : fileName));
    }
}
