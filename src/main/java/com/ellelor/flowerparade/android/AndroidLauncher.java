/*
 * Runs the game as an Android activity. onCreate builds the GameRouter from four platform services
 * and places the game's View inside the main RelativeLayout. Only after that does it hand the
 * activity to each service, because AdController and PolicyManager find views and strings through
 * it. The services are created in the constructor, so the GameRouter holds the same instances that
 * the lifecycle methods later pause, resume and release. Activity results go to BillingManager
 * first and reach the default handling only when it declines them.
 */
package com.ellelor.flowerparade.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ellelor.flowerparade.GameRouter;
import com.ellelor.flowerparade.android.services.AdController;
import com.ellelor.flowerparade.android.services.BillingManager;
import com.ellelor.flowerparade.android.services.PolicyManager;
import com.ellelor.flowerparade.android.services.PreferenceStore;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
    private GameRouter game;
    private BillingManager billing;
    private AdController ads;
    private PreferenceStore preferences;
    private PolicyManager consent;
    /**
     * Passed to AdController and PolicyManager at setup; while it is false, neither registers test
     * devices nor forces the debug consent geography.
     */
    private boolean testMode;

    public AndroidLauncher() {
        game = null;
        billing = new BillingManager();
        ads = new AdController();
        preferences = new PreferenceStore();
        consent = new PolicyManager();
        testMode = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The default handling runs only when the billing handler returns false for this result.
        if (!billing.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.h = false;
        config.j = false;
        // Called before setContentView below, because Android only accepts window features before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().clearFlags(
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        );
        game = new GameRouter(preferences, ads, billing, consent);
        View gameView = a(game, config);
        // The game view is added into linearlayout_main rather than set as the content itself, so
        // that AdController can later add its banner to the same layout above it.
        setContentView(R.layout.main);
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.linearlayout_main);
        relativeLayout.addView(gameView);
        // Each service receives the activity only after the layout exists; consent.init goes last
        // because it takes billing, which has just been initialised.
        preferences.attach(this);
        billing.init(this);
        ads.setup(this, testMode);
        consent.init(this, billing, testMode);
    }

    @Override
    protected void onDestroy() {
        // Banner teardown is posted to the UI thread and billing is released before the activity
        // itself is torn down.
        ads.destroyBanner();
        billing.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        ads.pauseBanner();
        super.onPause();
    }

    @Override
    protected void onResume() {
        ads.resumeBanner();
        super.onResume();
    }

}
