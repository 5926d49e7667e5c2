// Stand-in for the ad SDK's AdListener: a() closed, a(code) failed to load, b() loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }
}
