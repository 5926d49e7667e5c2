// Stand-in for the engine's FreeType font loader: a font depends on the generator of its font file
// and is made by it.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class FreetypeFontLoader extends AsynchronousAssetLoader<com.badlogic.gdx.graphics.g2d.BitmapFont, FreetypeFontLoader.a> {
    public FreetypeFontLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, a parameter) {
        // A null parameter gives a NullPointerException here; the engine throws a runtime
        // exception saying the parameter must be set to a font file.
        Array<AssetDescriptor> dependencies = new Array<>();
        dependencies.add(new AssetDescriptor(parameter.a + ".gen", com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.class));
        return dependencies;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, a parameter) {
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.BitmapFont loadSync(AssetManager manager, String fileName, FileHandle file, a parameter) {
        return manager.get(parameter.a + ".gen", com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.class).a(parameter.c);
    }

    /** The font file to generate from, and the generator parameters. */
    public static class a extends AssetLoaderParameters<com.badlogic.gdx.graphics.g2d.BitmapFont> {
        public String a;
        public com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.b c = new com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.b();
    }
}
