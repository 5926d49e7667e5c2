/*
 * Supplies a one-pixel white Texture as a managed asset and never reads the requested file. There
 * are no dependencies and loadAsync is empty, so the texture is built in loadSync. That matters
 * because in libGDX, loadSync runs on the rendering thread, and creating a Texture needs the GL
 * context found there.
 */
package com.ellelor.flowerparade.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

public class WhiteRegionLoader extends AsynchronousAssetLoader<Texture, WhiteRegionLoader.WhiteRegionParameter> {
    public WhiteRegionLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, WhiteRegionParameter parameter) {
        return new Array<>();
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, WhiteRegionParameter parameter) { }

    // builds a 1x1 white texture; the file itself is not read
    @Override
    public Texture loadSync(AssetManager manager, String fileName, FileHandle file, WhiteRegionParameter parameter) {
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);

        pixmap.a(0, 0);

        Texture region = new Texture(pixmap);
        // After the Texture is built the pixmap is not used again, so its native memory is
        // released here. The returned Texture belongs to the AssetManager, which disposes of it on
        // unload.
        pixmap.dispose();

        return region;
    }

    public static class WhiteRegionParameter extends AssetLoaderParameters<Texture> {
    }
}
