// Stand-in for the engine's AssetManager: loads each queued asset after its dependencies with the
// loader registered for its type and file-name suffix, and keeps it until disposed.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.I18NBundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<Class, Map<String, AsynchronousAssetLoader>> loaders = new HashMap<>();
    private final Map<String, Object> assets = new LinkedHashMap<>();
    private final ArrayList<AssetDescriptor> queue = new ArrayList<>();

    /**
     * The engine registers loaders for many more types, such as fonts, sounds and skins. This stub
     * knows only atlases, textures and bundles.
     */
    public AssetManager() {
        com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver resolver = new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver();
        setLoader(TextureAtlas.class, "", new TextureAtlasLoader(resolver));
        setLoader(Texture.class, "", new TextureLoader(resolver));
        setLoader(I18NBundle.class, "", new I18NBundleLoader(resolver));
    }

    public void setLoader(Class type, AsynchronousAssetLoader loader) {
        setLoader(type, "", loader);
    }

    public void setLoader(Class type, String suffix, AsynchronousAssetLoader loader) {
        loaders.computeIfAbsent(type, t -> new HashMap<>()).put(suffix, loader);
    }

    public void load(String fileName, Class type) {
        load(fileName, type, null);
    }

    public void load(String fileName, Class type, AssetLoaderParameters params) {
        queue.add(new AssetDescriptor(fileName, type, params));
    }

    /** Loads everything queued; true once all queued assets are in. */
    public boolean update() {
        // The engine spreads loading over many update() calls and returns false until it is done.
        // Here the whole queue loads synchronously in one call.
        while (!queue.isEmpty()) {
            load(queue.get(0));
        }
        return true;
    }

    private static String key(String fileName, Class type) {
        return type.getName() + ":" + fileName;
    }

    private AsynchronousAssetLoader loaderFor(Class type, String fileName) {
        AsynchronousAssetLoader found = null;
        int longest = -1;
        for (Class registered = type; registered != null; registered = registered.getSuperclass()) {
            Map<String, AsynchronousAssetLoader> bySuffix = loaders.get(registered);
            if (bySuffix == null) continue;
            for (Map.Entry<String, AsynchronousAssetLoader> entry : bySuffix.entrySet()) {
                if (fileName.endsWith(entry.getKey()) && entry.getKey().length() > longest) {
                    found = entry.getValue();
                    longest = entry.getKey().length();
                }
            }
            if (found != null) return found;
        }
        throw new RuntimeException("No loader for type: " + type.getSimpleName());
    }

    private void load(AssetDescriptor descriptor) {
        String key = key(descriptor.fileName, descriptor.type);
        AssetDescriptor queued = descriptor;
        for (AssetDescriptor waiting : new ArrayList<>(queue)) {
            if (key(waiting.fileName, waiting.type).equals(key)) {
                if (queued.params == null) queued = waiting;
                queue.remove(waiting);
            }
        }
        // The engine counts references when an asset is loaded twice. This stub keeps no counts
        // and simply skips the asset.
        if (assets.containsKey(key)) return;
        AsynchronousAssetLoader loader = loaderFor(queued.type, queued.fileName);
        FileHandle file = loader.resolve(queued.fileName);
        Array<AssetDescriptor> dependencies = loader.getDependencies(queued.fileName, file, queued.params);
        if (dependencies != null) {
            for (AssetDescriptor dependency : dependencies) load(dependency);
        }
        loader.loadAsync(this, queued.fileName, file, queued.params);
        assets.put(key, loader.loadSync(this, queued.fileName, file, queued.params));
    }

    public <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(key(fileName, type));
        if (asset == null) throw new RuntimeException("Asset not loaded: " + fileName);
        return (T) asset;
    }

    public Object get(AssetDescriptor descriptor) {
        return get(descriptor.fileName, descriptor.type);
    }

    public void dispose() {
        for (Object asset : assets.values()) {
            if (asset instanceof Disposable) ((Disposable) asset).dispose();
        }
        assets.clear();
        queue.clear();
    }
}
