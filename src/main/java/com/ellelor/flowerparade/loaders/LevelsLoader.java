/*
 * Loads the Levels model from a JSON asset through libGDX's AssetManager. No dependencies are
 * declared and loadAsync is empty, so all work runs in loadSync. There the file is opened, decoded
 * as UTF-8 and handed to Gson to build a Levels object, and then the reader is closed.
 */
package com.ellelor.flowerparade.loaders;

import com.ellelor.flowerparade.models.Levels;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;

public class LevelsLoader extends AsynchronousAssetLoader<Levels, LevelsLoader.LevelsParameter> {
    public LevelsLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, LevelsParameter parameter) {
        // Levels depends on no other asset, so this list is always empty.
        return new Array<>();
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, LevelsParameter parameter) { }

    @Override
    public Levels loadSync(AssetManager manager, String fileName, FileHandle file, LevelsParameter parameter) {
        Gson gson = new GsonBuilder().create();
        // This is returned unchanged if an IOException is raised while opening or parsing, which
        // gives an empty Levels in that case.
        Levels result = new Levels();

        try{
            FileHandle jsonFile = file;
            JsonReader reader = new JsonReader(new InputStreamReader(jsonFile.read(), "UTF-8"));

            result = gson.fromJson(reader, Levels.class);

            reader.close();
        } catch (IOException e){ }

        return result;
    }

    public static class LevelsParameter extends AssetLoaderParameters<Levels> {
    }
}
