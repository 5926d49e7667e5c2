/*
 * Wraps the Google consent SDK for one publisher id. The constructor gets the ConsentInformation
 * for the activity, can force two test devices and the EEA debug geography, and builds a consent
 * form. The form's listener turns the form result into ConsentCallback calls. requestConsentInfo
 * asks the SDK for the stored status and either reports a choice at once or goes to the form,
 * which then reports through that same listener.
 */
package com.ellelor.flowerparade.android.services;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentHelper {
    private ConsentCallback listener;
    private ConsentInformation consentInfo;
    private String[] publisherIds;
    private ConsentForm consentForm;

    public ConsentHelper(
        Activity launcher,
        String pubId,
        String privacyUrl,
        ConsentCallback callback,
        boolean testMode
    ) {
        listener = callback;
        consentInfo = ConsentInformation.a(launcher);
        if (testMode) {
            consentInfo.a("2DC2EE7A5C380D35C57064470C2B6024");
            consentInfo.a("61AA75EA1772D794A7653C845778F1AB");
            consentInfo.a(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }
        // Wrapped in an array because the info update call takes a list of publisher ids.
        publisherIds = new String[]{pubId};
        URL privacyPolicyUrl = null;
        // A malformed address leaves privacyPolicyUrl null, and the form is still built with that
        // null value.
        try {
            privacyPolicyUrl = new URL(privacyUrl);
        } catch (MalformedURLException exception) {
            /* Privacy policy URL is unusable */
        }
        consentForm = new ConsentForm.Builder(launcher, privacyPolicyUrl)
            .a(new ConsentFormListener() {
                @Override
                public void onConsentFormLoaded() {
                    getConsentForm().b();
                }

                @Override
                public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
                    // The ad-free preference is checked first, so onConsentSkipped wins over any
                    // status. Otherwise PERSONALIZED passes false and NON_PERSONALIZED passes true
                    // to onPersonalizationChosen, and any other status counts as a failure.
                    if (userPrefersAdFree) {
                        getListener().onConsentSkipped();
                    } else if (status == ConsentStatus.PERSONALIZED) {
                        getListener().onPersonalizationChosen(false);
                    } else if (status == ConsentStatus.NON_PERSONALIZED) {
                        getListener().onPersonalizationChosen(true);
                    } else {
                        getListener().onConsentFailed();
                    }
                }

                @Override
                public void onConsentFormError(String reason) {
                    // A form error is reported the same way as a closed form with no usable
                    // status.
                    getListener().onConsentFailed();
                }

                @Override
                public void onConsentFormOpened() { /* Part of ConsentFormListener */ }
            })
            .a()
            .b()
            .c()
            .d();
    }

    private ConsentCallback getListener() {
        return listener;
    }

    private ConsentForm getConsentForm() {
        return consentForm;
    }

    private ConsentInformation getConsentInfo() {
        return consentInfo;
    }

    public void requestConsentInfo() {
        getConsentInfo().a(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus status) {
                // Only users for whom e() is true get a real choice. UNKNOWN opens the form,
                // PERSONALIZED passes false, and any other status passes true. Users outside that
                // check always get false, with no form shown.
                if (getConsentInfo().e()) {
                    if (status == ConsentStatus.UNKNOWN) {
                        showConsentForm();
                    } else if (status != ConsentStatus.PERSONALIZED) {
                        getListener().onPersonalizationChosen(true);
                    } else {
                        getListener().onPersonalizationChosen(false);
                    }
                } else {
                    getListener().onPersonalizationChosen(false);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String error) {
                // A failed update does not call the listener directly; it makes the same form call
                // as showConsentForm, and the listener hears back only through the form.
                getConsentForm().a();
            }
        });
    }

    public void showConsentForm() {
        getConsentForm().a();
    }

    public boolean isInEea() {
        // This is the same check that requestConsentInfo branches on.
        return getConsentInfo().e();
    }



    public interface ConsentCallback {
        /**
         * The flag is true when the user chose non-personalized ads.
         */
        void onPersonalizationChosen(boolean nonPersonalizedAds);
        void onConsentFailed();
        void onConsentSkipped();
    }

}
