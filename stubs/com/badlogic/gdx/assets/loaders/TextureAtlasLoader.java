// Stand-in for the engine's texture atlas loader: reads the atlas text (pages and their regions)
// and loads each page image as a texture first.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import java.nio.charset.StandardCharsets;

public class TextureAtlasLoader extends AsynchronousAssetLoader<TextureAtlas, AssetLoaderParameters<TextureAtlas>> {
    public TextureAtlasLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    private static String pagePath(FileHandle file, String page) {
        return file.parent().child(page).i();
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<TextureAtlas> parameter) {
        Array<AssetDescriptor> pages = new Array<>();
        for (String[] region : parse(file)) {
            // Pages are queued without texture parameters. The engine passes each page's format,
            // filters and mip-map setting from the atlas.
            if (region[1] == null) pages.add(new AssetDescriptor(pagePath(file, region[0]), Texture.class));
        }
        return pages;
    }

    @Override
    public void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<TextureAtlas> parameter) {
    }

    @Override
    public TextureAtlas loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<TextureAtlas> parameter) {
        TextureAtlas atlas = new TextureAtlas();
        Texture page = null;
        for (String[] entry : parse(file)) {
            if (entry[1] == null) {
                page = manager.get(pagePath(file, entry[0]), Texture.class);
            } else {
                String[] xy = entry[1].split(",");
                String[] size = entry[2].split(",");
                atlas.regions.add(new TextureAtlas.AtlasRegion(entry[0], page,
                        Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()),
                        Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim())));
            }
        }
        return atlas;
    }

    /** Pages as {name, null, null}, regions as {name, xy, size}, in file order. */
    private static Array<String[]> parse(FileHandle file) {
        Array<String[]> entries = new Array<>();
        boolean pageNext = true;
        String[] region = null;
        for (String line : new String(file.readBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
            if (line.trim().isEmpty()) {
                pageNext = true;
            } else if (pageNext) {
                entries.add(new String[]{line.trim(), null, null});
                pageNext = false;
            } else if (!Character.isWhitespace(line.charAt(0)) && !line.contains(":")) {
                region = new String[]{line.trim(), "0,0", "0,0"};
                entries.add(region);
            } else if (region != null && Character.isWhitespace(line.charAt(0))) {
                // Only xy and size are kept. The engine also reads rotate, orig, offset and index
                // and builds its regions from them.
                String[] pair = line.trim().split(":", 2);
                if (pair[0].equals("xy")) region[1] = pair[1];
                if (pair[0].equals("size")) region[2] = pair[1];
            }
        }
        return entries;
    }
}
