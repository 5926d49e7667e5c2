// Stand-in for the consent SDK's ConsentInfoUpdateListener: a(status) updated, a(reason) failed.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(ConsentStatus status);

    void a(String reason);
}
