// Stand-in for the consent SDK's ConsentFormListener: a() loaded, b() opened, a(status, adFree)
// closed, a(reason) failed.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void a() {
    }

    public void b() {
    }

    public void a(ConsentStatus status, Boolean userPrefersAdFree) {
    }

    public void a(String reason) {
    }
}
