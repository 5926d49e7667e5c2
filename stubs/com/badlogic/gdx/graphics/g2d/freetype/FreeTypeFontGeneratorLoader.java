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

public class FreeTypeFontGeneratorLoader extends AsynchronousAssetLoader<FreeTypeFontGenerator, AssetLoaderParameters<FreeTypeFontGenerator>> {
    public FreeTypeFontGeneratorLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<FreeTypeFontGenerator> parameter) {
        return null;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<FreeTypeFontGenerator> parameter) {
    }

    @Override
    public FreeTypeFontGenerator loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<FreeTypeFontGenerator> parameter) {
        // Builds the generator in loadSync from the trimmed name, resolved again; the engine
        // builds it in loadAsync from the resolved file's sibling.
        return new FreeTypeFontGenerator(resolve(fileName.endsWith(".gen") ? fileName.substring(0, fileName.length() - 4) : fileName));
    }
}
