// Stand-in for the consent SDK's ConsentForm. There is no form service: a load answers on the main
// looper, and a shown form stays open until the user's choice is given through close(), which keeps
// the status and tells the listener.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.net.URL;

public class ConsentForm {
    private static ConsentForm showing;

    private final Context context;
    private final ConsentFormListener listener;
    private final boolean adFreeOption;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        adFreeOption = builder.adFree;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormLoaded();
            }
        });
    }

    public void b() {
        showing = this;
        listener.onConsentFormOpened();
    }

    /** The form that is open now, or null. */
    public static ConsentForm getShowing() {
        return showing;
    }

    public void close(ConsentStatus status, boolean userPrefersAdFree) {
        if (showing != this) throw new IllegalStateException("The consent form is not open");
        if (userPrefersAdFree && !adFreeOption) throw new IllegalStateException("The form has no ad-free option");
        showing = null;
        ConsentInformation.a(context).setConsentStatus(status);
        listener.onConsentFormClosed(status, userPrefersAdFree);
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;
        private boolean adFree;

        public Builder(Context context, URL privacyPolicy) {
            this.context = context;
        }

        public Builder a(ConsentFormListener formListener) {
            listener = formListener;
            return this;
        }

        public Builder a() {
            return this;
        }

        public Builder b() {
            return this;
        }

        public Builder c() {
            adFree = true;
            return this;
        }

        public ConsentForm d() {
            return new ConsentForm(this);
        }
    }
}
