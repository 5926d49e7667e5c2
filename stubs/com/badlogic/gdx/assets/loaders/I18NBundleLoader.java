// Stand-in for the engine's I18NBundle loader: reads name.properties as UTF-8.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18NBundleLoader extends AsynchronousAssetLoader<I18NBundle, AssetLoaderParameters<I18NBundle>> {
    public I18NBundleLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<I18NBundle> parameter) {
        return null;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<I18NBundle> parameter) {
    }

    @Override
    public I18NBundle loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<I18NBundle> parameter) {
        Properties properties = new Properties();
        // The engine picks a locale-specific file with fallbacks and honours the parameter's
        // locale and encoding. This stub reads only the base file, always as UTF-8.
        try (Reader reader = new InputStreamReader(resolve(fileName + ".properties").read(), StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new RuntimeException("Error reading bundle: " + fileName, e);
        }
        return new I18NBundle(properties);
    }
}
