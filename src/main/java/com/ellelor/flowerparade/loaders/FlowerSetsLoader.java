/*
 * Loads a FlowerSets model from a JSON asset for libGDX's AssetManager. No dependencies are
 * declared and loadAsync is empty, so the whole parse runs in loadSync. There Gson reads the file
 * as UTF-8 into a FlowerSets object, and the empty FlowerSets made beforehand is returned when
 * reading throws an IOException.
 */
package com.ellelor.flowerparade.loaders;

import com.ellelor.flowerparade.models.FlowerSets;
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

public class FlowerSetsLoader extends AsynchronousAssetLoader<FlowerSets, FlowerSetsLoader.FlowerSetsParameter> {
    public FlowerSetsLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, FlowerSetsParameter parameter) {
        // An empty list tells the manager that this asset waits on no other asset.
        return new Array<>();
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, FlowerSetsParameter parameter) { }

    @Override
    public FlowerSets loadSync(AssetManager manager, String fileName, FileHandle file, FlowerSetsParameter parameter) {
        Gson gson = new GsonBuilder().create();
        // This default stays the result when an IOException is thrown below, so that case returns
        // an empty model.
        FlowerSets result = new FlowerSets();

        try{
            FileHandle jsonFile = file;
            // The bytes are decoded as UTF-8 explicitly rather than with the platform's default
            // charset.
            JsonReader reader = new JsonReader(new InputStreamReader(jsonFile.read(), "UTF-8"));

            result = gson.fromJson(reader, FlowerSets.class);

            reader.close();
        } catch (IOException e){ }

        return result;
    }

    public static class FlowerSetsParameter extends AssetLoaderParameters<FlowerSets> {
    }
}
