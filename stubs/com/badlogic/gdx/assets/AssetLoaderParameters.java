// Stand-in for the engine's AssetLoaderParameters, the base of every loader's parameters.
package com.badlogic.gdx.assets;

public class AssetLoaderParameters<T> {
}
