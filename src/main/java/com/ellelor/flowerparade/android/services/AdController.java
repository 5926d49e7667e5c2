/*
 * Shows an AdMob bottom banner and an interstitial for the game. setStarsEnabled creates both ads
 * once and starts their loads; showStarsScreen and hideStarsScreen toggle the banner, and
 * showAdWithCallbacks shows the interstitial or runs a fallback. Listener callbacks feed back into
 * the shared flags: a failed banner load turns adsEnabled off, and each closed interstitial starts
 * the next load. The flags are changed on the calling thread, while the views change on the UI
 * thread.
 */
package com.ellelor.flowerparade.android.services;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ellelor.flowerparade.ProgressTracker;
import com.ellelor.flowerparade.android.AndroidLauncher;
import com.ellelor.flowerparade.android.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Bridges the game's ad calls to AdMob views, posting all view work with runOnUiThread. setup must
 * run before setStarsEnabled; show and hide calls do nothing until it has set adsEnabled.
 */
public class AdController implements ProgressTracker.ScoreReporter {
    private AndroidLauncher launcher;
    private RelativeLayout.LayoutParams bannerParams;
    /**
     * Makes setStarsEnabled build the ads only once; destroyBanner clears it so the next call
     * builds them again.
     */
    private boolean initialized = false;
    /**
     * These two callbacks come from the latest showAdWithCallbacks call; the dismiss callback runs
     * each time an interstitial closes.
     */
    private Runnable onInterstitialDismissed = null;
    private Runnable onInterstitialUnavailable = null;
    private boolean bannerShown = false;
    private AdView banner = null;
    private InterstitialAd interstitial = null;
    /**
     * Set once the banner load ends, whether it succeeded or failed; isShowing reports this flag.
     */
    private boolean bannerLoaded = false;
    private boolean adsEnabled = false;
    private boolean testDevices = false;
    /**
     * Read by buildAdRequest on every request. setStarsEnabled overwrites it on each call, so a
     * later call changes later loads even though the views are built only once.
     */
    private boolean nonPersonalizedAds = true;

    private void loadInterstitial() {
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial.a(buildAdRequest());
            }
        });
    }

    private void loadBanner() {
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                banner.a(buildAdRequest());
            }
        });
    }

    private void onInterstitialClosed() {
        // Reloads before running the game's callback, so a fresh interstitial is already loading
        // when play resumes.
        loadInterstitial();
        if (onInterstitialDismissed != null)
            onInterstitialDismissed.run();
    }

    private void onBannerLoaded() {
        launcher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hidden first and shown again only if showStarsScreen already asked for it, so a
                // banner that finishes loading while hidden stays hidden.
                banner.setVisibility(View.GONE);
                if (bannerShown)
                    banner.setVisibility(View.VISIBLE);
                bannerLoaded = true;
            }
        });
    }

    private AdRequest buildAdRequest() {
        AdRequest.a builder = new AdRequest.a();
        if (nonPersonalizedAds) {
            // Asks AdMob for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.a(AdMobAdapter.class, extras);
        }
        // When test mode is on, both device ids are added to every request.
        if (testDevices) {
            builder.b("2DC2EE7A5C380D35C57064470C2B6024");
            builder.b("61AA75EA1772D794A7653C845778F1AB");
        }
        return builder.a();
    }

    @Override
    public void showStarsScreen() {
        // bannerShown is set before posting, so repeated calls post only one runnable until
        // hideStarsScreen clears it.
        if (adsEnabled && !bannerShown) {
            bannerShown = true;
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.bringToFront();
                    banner.invalidate();
                    // The banner is added to the layout only on its first show; later shows reuse
                    // the view that is already attached.
                    if (banner.getParent() == null) {
                        RelativeLayout layout = (RelativeLayout)launcher.findViewById(R.id.linearlayout_main);
                        layout.addView(banner, bannerParams);
                    }
                    banner.a();
                    banner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void setup(AndroidLauncher source, boolean enableTestMode) {
        launcher = source;
        testDevices = enableTestMode;
    }

    @Override
    public void showAdWithCallbacks(Runnable onDismiss, Runnable onUnavailable) {
        if (adsEnabled) {
            onInterstitialDismissed = onDismiss;
            onInterstitialUnavailable = onUnavailable;
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Readiness is checked on the UI thread at show time; when the interstitial is
                    // not ready, the stored unavailable callback runs and no reload is started
                    // here.
                    if (interstitial.a()) {
                        interstitial.b();
                    } else {
                        onInterstitialUnavailable.run();
                    }
                }
            });
        } else {
            // With ads off after a failed load there is no interstitial either.
            onUnavailable.run();
        }
    }

    @Override
    public void setStarsEnabled(boolean nonPersonalized) {
        nonPersonalizedAds = nonPersonalized;
        // Only the first call builds the views; later calls just update nonPersonalizedAds for the
        // next request.
        if (!initialized) {
            adsEnabled = true;
            MobileAds.a(launcher, launcher.getString(R.string.admob_app_id));
            banner = null;
            bannerShown = false;
            interstitial = new InterstitialAd(launcher);
            interstitial.a(launcher.getString(R.string.admob_interstitial_id));
            interstitial.a(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    onInterstitialClosed();
                }
            });
            loadInterstitial();
            bannerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Inflated without a parent; showStarsScreen attaches it later.
            banner = (AdView)launcher.getLayoutInflater().inflate(R.layout.banner_ad, null);
            banner.setVisibility(View.GONE);
            banner.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int status) {
                    super.onAdFailedToLoad(status);
                    // After a failed banner load, every ad path is off: show and hide do nothing,
                    // showAdWithCallbacks runs onUnavailable directly, and isAvailable returns
                    // false. bannerLoaded still becomes true, so isShowing reports the load as
                    // finished.
                    adsEnabled = false;
                    bannerLoaded = true;
                }
                
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    onBannerLoaded();
                }
            });
            loadBanner();
            initialized = true;
        }
    }

    @Override
    public void hideStarsScreen() {
        if (adsEnabled && bannerShown) {
            // Cleared before posting, matching showStarsScreen, so a show right after a hide is not
            // ignored.
            bannerShown = false;
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.setVisibility(View.GONE);
                    banner.b();
                }
            });
        }
    }

    @Override
    public boolean isShowing() {
        return bannerLoaded;
    }

    @Override
    public boolean isAvailable() {
        // False before setStarsEnabled runs and after a failed banner load.
        return adsEnabled;
    }

    // The AndroidLauncher calls these on activity lifecycle steps
    public void pauseBanner() {
        // Runs on the calling thread and does nothing before setStarsEnabled creates the banner.
        if (banner != null)
            banner.b();
    }
    
    /**
     * Like pauseBanner, this runs on the calling thread and skips the call when no banner exists
     * yet.
     */
    public void resumeBanner() {
        if (banner != null)
            banner.a();
    }

    public void destroyBanner() {
        if (banner != null) {
            // Only the banner call is posted to the UI thread; the reset of initialized below
            // happens at once.
            launcher.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner.c();
                }
            });
        }
        // Cleared even when no banner exists, so a later setStarsEnabled builds fresh views.
        initialized = false;
    }

}
