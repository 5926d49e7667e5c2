// Stand-in for the ad SDK's InterstitialAd. There is no ad service: a load answers "loaded" on the
// main looper, and a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a_2 listener;
    private c_2 lastRequest;
    private boolean loaded;
    private int shown;

    public g(Context context) {
    }

    public void a(String unitId) {
        adUnitId = unitId;
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    public void a(c_2 request) {
        lastRequest = request;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.b();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) return;
        loaded = false;
        shown++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.a();
            }
        });
    }

    public c_2 getLastRequest() {
        return lastRequest;
    }

    public int getShownCount() {
        return shown;
    }
}
