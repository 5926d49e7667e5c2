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
    private a_2 listener;
    private c_2 lastRequest;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public void setAdListener(a_2 adListener) {
        listener = adListener;
    }

    public void a(c_2 request) {
        lastRequest = request;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.b();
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

    public c_2 getLastRequest() {
        return lastRequest;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
