/*
 * Builds a scene2d Skin whose dependencies the caller lists in SkinParameter. getDependencies
 * hands those descriptors to the AssetManager so they load first. loadSync then fetches each one
 * from the manager and registers it in a new Skin, and only after that reads the skin file itself.
 */
package com.ellelor.flowerparade.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;

public class SkinLoader extends AsynchronousAssetLoader<Skin, SkinLoader.SkinParameter> {
    public SkinLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, SkinParameter parameter) {
        Array<AssetDescriptor> deps = new Array<>();
        // A parameter is required here, because parameter.dependencies is read with no null check.
        deps.addAll(parameter.dependencies);
        return deps;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, SkinParameter parameter) { }

    @Override
    public Skin loadSync(AssetManager manager, String fileName, FileHandle file, SkinParameter parameter) {
        Skin s = new Skin();

        // atlases contribute their regions, every other dependency is added by its file name
        for (AssetDescriptor dep : parameter.dependencies) {
            if (dep.type.equals(TextureAtlas.class)) {
                s.addRegions(manager.get(dep.fileName, TextureAtlas.class));
            } else {
                s.add(dep.fileName, manager.get(dep));
            }
        }

        // This must come after the loop, so that the atlas regions and named resources added above
        // already exist when the skin file is parsed and its styles refer to them.
        s.load(file);

        return s;
    }

    public static class SkinParameter extends AssetLoaderParameters<Skin> {
        /**
         * The caller fills this before queuing the skin. The same list drives both loading the
         * dependencies and registering them in the Skin.
         */
        public final Array<AssetDescriptor> dependencies = new Array<>();
    }
}
