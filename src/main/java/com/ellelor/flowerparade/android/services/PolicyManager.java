/*
 * Connects the game's ProgressTracker.AdService calls to the consent flow and to two policy links.
 * init builds a ConsentHelper with this object as its callback. requestRewardedAd starts a single
 * consent info request, and the ConsentCallback methods store the answer and run the Runnable held
 * in onComplete. When the user prefers no ads, the purchase manager's remove-ads offer runs first,
 * and the consent form is shown again unless hasNoAds then reports true.
 */
package com.ellelor.flowerparade.android.services;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ellelor.flowerparade.ProgressTracker;
import com.ellelor.flowerparade.android.R;

public class PolicyManager implements ConsentHelper.ConsentCallback, ProgressTracker.AdService {
    private ProgressTracker.PurchaseManager purchases;
    private Activity activity;
    private ConsentHelper consent;
    private boolean nonPersonalized;
    /**
     * Makes the consent request one-shot; only init resets it.
     */
    private boolean requested;
    private boolean responded;
    /**
     * Shared by requestRewardedAd, showRewardedAdThen and the skip path; each call overwrites the
     * previous Runnable.
     */
    private Runnable onComplete;

    @Override
    public void showRewardedAd() {
        // Opens the privacy policy address from the string resources in whatever app handles the
        // view intent.
        Intent policy = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(activity.getString(R.string.privacy_url))
        );
        activity.startActivity(policy);
    }

    public void init(Activity launcher, ProgressTracker.PurchaseManager billing, boolean enableTestMode) {
        purchases = billing;
        activity = launcher;
        nonPersonalized = true;
        requested = false;
        responded = false;
        consent = new ConsentHelper(
            launcher,
            launcher.getString(R.string.pub_id),
            launcher.getString(R.string.privacy_url),
            this, // Handles callbacks below
            enableTestMode
        );
    }

    @Override
    public void requestRewardedAd(Runnable onCompletion) {
        // A second call is ignored, including its Runnable, until init runs again.
        if (!requested) {
            onComplete = onCompletion;
            requested = true;
            consent.requestConsentInfo();
        }
    }

    @Override
    public void onPersonalizationChosen(boolean nonPersonalizedAds) {
        // From here on isRewardedAdLoaded reports true; a pending completion applies the answer.
        nonPersonalized = nonPersonalizedAds;
        responded = true;
        if (onComplete != null) onComplete.run();
    }

    @Override
    public void preloadRewardedAd() {
        Intent policy = new Intent(
            Intent.ACTION_VIEW,
            Uri.parse(activity.getString(R.string.tos_url))
        );
        activity.startActivity(policy);
    }

    @Override
    public void showRewardedAdThen(Runnable onCompletion) {
        // The Runnable is stored first and the form call is posted to the UI thread; the
        // completion runs only when the form later reports a choice.
        onComplete = onCompletion;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                consent.showConsentForm();
            }
        });
    }

    @Override
    public boolean isRewardedAdReady() {
        // True when the consent information places the user in the region that gets the form.
        return consent.isInEea();
    }

    @Override
    public boolean isRewardedAdLoaded() {
        return responded;
    }

    @Override
    public boolean getRewardAmount() {
        // True means non-personalized ads; it stays true from init until an answer arrives.
        return nonPersonalized;
    }

    // Part of ConsentCallback
    @Override
    public void onConsentFailed() {
    }

    @Override
    public void onConsentSkipped() {
        purchases.showNoAdsOffer(new Runnable() {
            @Override
            public void run() {
                // Runs after the offer's callback. If the product is still not owned, the form
                // opens again with the same completion. If it is owned, the completion runs with
                // nonPersonalized left unchanged.
                if (!purchases.hasNoAds()) {
                    showRewardedAdThen(onComplete);
                } else if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }

}
