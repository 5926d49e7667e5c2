// Stand-in for the ad SDK's banner AdView: an empty view. There is no ad service: a load answers
// "loaded" on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private AdRequest lastRequest;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Every load reports onAdLoaded on the main looper; unlike the ad SDK, this stub never reports
     * onAdFailedToLoad.
     */
    public void a(AdRequest request) {
        lastRequest = request;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    public void a() {
        paused = false;
    }

    public void b() {
        paused = true;
    }

    public void c() {
        destroyed = true;
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
