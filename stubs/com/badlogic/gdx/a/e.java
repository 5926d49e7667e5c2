// Stand-in for the engine's AssetManager under its short names.
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;

public class e extends AssetManager {
    public void a(Class type, AsynchronousAssetLoader loader) {
        setLoader(type, "", loader);
    }

    public void a(Class type, String suffix, AsynchronousAssetLoader loader) {
        setLoader(type, suffix, loader);
    }

    public void b(String fileName, Class type) {
        load(fileName, type, null);
    }

    public void a(String fileName, Class type, AssetLoaderParameters params) {
        load(fileName, type, params);
    }

    public boolean a() {
        return update();
    }

    public <T> T a(String fileName, Class<T> type) {
        return get(fileName, type);
    }

    public void d() {
        dispose();
    }
}
