// Stand-in for the engine's Skin: named resources (fonts, textures, atlas regions, drawables,
// colours and widget styles) and the skin.json that defines styles from them. A missing name throws.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Disposable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the engine's Skin, load needs full class names as keys and a string for each field, with
 * no nested values.
 */
public class Skin implements Disposable {
    private final Map<Class, Map<String, Object>> resources = new HashMap<>();

    public void add(String name, Object resource) {
        add(name, resource, resource.getClass());
    }

    public void add(String name, Object resource, Class type) {
        resources.computeIfAbsent(type, t -> new HashMap<>()).put(name, resource);
    }

    public void addRegions(TextureAtlas atlas) {
        for (TextureAtlas.AtlasRegion region : atlas.regions) add(region.name, region, TextureAtlas.AtlasRegion.class);
    }

    private Object find(String name, Class type) {
        Map<String, Object> named = resources.get(type);
        return named == null ? null : named.get(name);
    }

    /**
     * Unlike the engine's get, a Drawable is found here only if it was added under that type, with
     * no fallback to regions or textures.
     */
    public <T> T get(String name, Class<T> type) {
        Object resource = find(name, type);
        if (resource == null) throw new RuntimeException("No " + type.getSimpleName() + " registered with name: " + name);
        return (T) resource;
    }

    /** The drawable of that name: a defined drawable, an atlas region or a texture. */
    public Drawable e(String name) {
        Object drawable = find(name, Drawable.class);
        if (drawable != null) return (Drawable) drawable;
        Object source = find(name, TextureAtlas.AtlasRegion.class);
        if (source == null) source = find(name, Texture.class);
        if (source == null) throw new RuntimeException("No Drawable registered with name: " + name);
        // Made anew on each call and not stored, whereas the engine's Skin keeps the drawable it
        // creates.
        return new Drawable(name, source, null);
    }

    public Drawable a(Drawable drawable, Color tint) {
        return new Drawable(drawable.name, drawable.source, tint);
    }

    public void remove(String name, Class type) {
        Map<String, Object> named = resources.get(type);
        if (named != null) named.remove(name);
    }

    /** Reads {class name: {resource name: {field: value}}}; values naming resources are looked up. */
    public void load(FileHandle file) {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(file.read(), StandardCharsets.UTF_8)).getAsJsonObject();
        try {
            for (Map.Entry<String, JsonElement> byType : root.entrySet()) {
                Class type = Class.forName(byType.getKey());
                for (Map.Entry<String, JsonElement> entry : byType.getValue().getAsJsonObject().entrySet()) {
                    Object resource = type.getConstructor().newInstance();
                    for (Map.Entry<String, JsonElement> value : entry.getValue().getAsJsonObject().entrySet()) {
                        Field field = type.getField(value.getKey());
                        Class fieldType = field.getType();
                        String text = value.getValue().getAsString();
                        field.set(resource, fieldType == float.class ? Float.valueOf(text)
                                : fieldType == String.class ? text
                                : fieldType == Drawable.class ? e(text) : get(text, fieldType));
                    }
                    if (resource instanceof TintedDrawable) {
                        TintedDrawable tinted = (TintedDrawable) resource;
                        Drawable base = e(tinted.name);
                        add(entry.getKey(), new Drawable(entry.getKey(), base.source, tinted.color), Drawable.class);
                    } else {
                        add(entry.getKey(), resource, type);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Error reading skin file: " + file.i(), e);
        }
    }

    @Override
    public void dispose() {
        for (Map<String, Object> named : resources.values()) {
            for (Object resource : named.values()) {
                if (resource instanceof Disposable) ((Disposable) resource).dispose();
            }
        }
    }

    /** A drawable of the skin, tinted with a colour of the skin. */
    public static class TintedDrawable {
        public String name;
        public Color color;
    }
}
