// Stand-in for the engine's AssetDescriptor: an asset's file name and type.
package com.badlogic.gdx.assets;

public class AssetDescriptor {
    public final String fileName;
    public final Class type;
    public final AssetLoaderParameters params;

    public AssetDescriptor(String fileName, Class type) {
        this(fileName, type, null);
    }

    public AssetDescriptor(String fileName, Class type, AssetLoaderParameters params) {
        this.fileName = fileName;
        this.type = type;
        this.params = params;
    }
}
