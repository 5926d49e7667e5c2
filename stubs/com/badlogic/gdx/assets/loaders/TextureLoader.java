// Stand-in for the engine's texture loader: a texture from an image file.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

public class TextureLoader extends AsynchronousAssetLoader<Texture, AssetLoaderParameters<Texture>> {
    public TextureLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<Texture> parameter) {
        return null;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<Texture> parameter) {
    }

    @Override
    public Texture loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<Texture> parameter) {
        // Everything happens in loadSync and the parameter is ignored; the engine's loader
        // prepares image data in loadAsync and applies the parameter's settings.
        return new Texture(file);
    }
}
