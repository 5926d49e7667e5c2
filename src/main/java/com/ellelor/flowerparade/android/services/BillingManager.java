/*
 * Tracks a single remove-ads product through a billing object created in init. init checks for
 * support; if billing is supported, it creates and starts the processor with ready set to false
 * until b() runs. isBillingReady and isVerified are derived from the supported and ready flags.
 * showNoAdsOffer stores its callback, and both the a(String, h) and a(int, Throwable) overrides
 * run it. release returns the object to an unsupported, ready state and allows init to run again.
 */
package com.ellelor.flowerparade.android.services;

import android.app.Activity;
import android.content.Intent;

import com.ellelor.flowerparade.ProgressTracker;
import com.b.a.a.a.c;
import com.b.a.a.a.h;

public class BillingManager implements ProgressTracker.PurchaseManager, c.b {
    private boolean initialized;
    private Activity activity;
    private c billingProcessor;
    private boolean supported;
    private boolean ready;
    /**
     * Stays set after it runs; it is replaced only by the next showNoAdsOffer call.
     */
    private Runnable failureCallback;

    public BillingManager() {
        initialized = false;
        activity = null;
        billingProcessor = null;
        supported = false;
        ready = false;
        failureCallback = null;
    }

    @Override
    public void a() {
        // Required b/c of c.b implementation
    }

    @Override
    public void a(int code, Throwable error) {
        if (failureCallback != null) {
            failureCallback.run();
        }
    }

    public void init(Activity launcher) {
        if (!initialized) {
            activity = launcher;
            // ready starts out true so that devices without billing count as ready; isBillingReady
            // returns true whenever supported is false.
            ready = true;
            supported = c.a(launcher);
            if (supported) {
                ready = false;
                billingProcessor = c.a(
                    launcher,
                    "YOUR_LICENSE_KEY",
                    this
                );
                billingProcessor.c();
            }
            initialized = true;
        }
    }

    @Override
    public void showNoAdsOffer(Runnable callback) {
        // When the product is already owned, the callback runs at once and no purchase flow
        // starts.
        if (hasNoAds()) {
            callback.run();
        } else {
            failureCallback = callback;
            billingProcessor.a(activity, "com.ellelor.flowerparade.android.removeads");
        }
    }

    @Override
    public void a(String sku, h details) {
        if (failureCallback != null) {
            failureCallback.run();
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return billingProcessor.a(requestCode, resultCode, data);
    }

    @Override
    public void b() {
        if (billingProcessor.g()) {
            // supported can only be changed here when billingProcessor.g() is true; ready becomes
            // true in either case.
            supported = billingProcessor.f();
        }
        ready = true;
    }

    @Override
    public boolean isBillingReady() {
        if (!supported) {
            return true;
        } else {
            return ready;
        }
    }

    @Override
    public boolean isVerified() {
        // True only when all three hold; an unsupported device is ready but never verified.
        return supported && ready && billingProcessor.g();
    }

    @Override
    public boolean hasNoAds() {
        return billingProcessor.a("com.ellelor.flowerparade.android.removeads");
    }

    public void release() {
        if (billingProcessor != null) {
            billingProcessor.d();
            supported = false;
            ready = true;
        }
        // Cleared even when there is no processor, so a later init can bind a new activity.
        initialized = false;
    }

}
