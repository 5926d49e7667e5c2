// Stand-in for the engine's Android backend Activity. The game's create and resize run after
// onCreate; frames run on the main looper, a Handler loop reposting itself every 16 ms with the
// delta from the looper's clock. onPause pauses the game and its frames, onResume resumes them,
// onDestroy disposes the game. The back key goes to the input processor while it is caught,
// otherwise to the Activity.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public class AndroidApplication extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Game game;
    private boolean created;
    private boolean running;
    private long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            Gdx.graphics.nextFrame((now - lastFrameTime) / 1000f);
            lastFrameTime = now;
            if (created) game.render();
            if (running) handler.postDelayed(this, 16);
        }
    };

    public View a(final Game listener, AndroidApplicationConfiguration config) {
        game = listener;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int width = metrics.widthPixels;
        final int height = metrics.heightPixels;
        Gdx.graphics = new Graphics(width, height);
        Gdx.files = new Files(getAssets());
        Gdx.input = new Input();
        Gdx.gl = new GL20();
        handler.post(new Runnable() {
            @Override
            public void run() {
                game.create();
                game.resize(width, height);
                created = true;
            }
        });
        return new View(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        running = false;
        handler.removeCallbacks(frame);
        if (created) game.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) game.dispose();
        created = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (Gdx.input.isCatchBackKey()) {
            Gdx.input.keyDown(4);
        } else {
            super.onBackPressed();
        }
    }
}
