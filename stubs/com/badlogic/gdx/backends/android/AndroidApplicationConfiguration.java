// Stand-in for the engine's Android application configuration; the stand-in backend needs none of
// its settings.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean h = true;
    public boolean j = true;
}
