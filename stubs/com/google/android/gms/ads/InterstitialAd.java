// Stand-in for the ad SDK's InterstitialAd. There is no ad service: a load answers "loaded" on the
// main looper, and a shown ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private AdRequest lastRequest;
    private boolean loaded;
    private int shown;

    public InterstitialAd(Context context) {
    }

    public void a(String unitId) {
        adUnitId = unitId;
    }

    public void a(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Every load here succeeds and reports onAdLoaded, even without network, unlike the ad SDK,
     * where loads can fail.
     */
    public void a(AdRequest request) {
        lastRequest = request;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    /**
     * No ad is displayed: onAdClosed is posted at once, whereas the ad SDK closes only when the
     * user dismisses the ad.
     */
    public void b() {
        if (!loaded) return;
        loaded = false;
        shown++;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdClosed();
            }
        });
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public int getShownCount() {
        return shown;
    }
}
