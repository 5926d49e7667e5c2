// Stand-in for the consent SDK's ConsentInformation. There is no consent service: the kept status
// and whether the user is in the EEA live in the app's preferences. Outside the EEA unless the
// debug geography or a test (setInEea) says so. An update answers on the main looper.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private final SharedPreferences preferences;
    private DebugGeography geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public static ConsentInformation a(Context context) {
        return new ConsentInformation(context);
    }

    public void a(String testDeviceId) {
    }

    public void a(DebugGeography debugGeography) {
        geography = debugGeography;
    }

    public void a(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentInfoUpdated(getConsentStatus());
            }
        });
    }

    public boolean e() {
        if (geography != DebugGeography.DEBUG_GEOGRAPHY_DISABLED) return geography == DebugGeography.DEBUG_GEOGRAPHY_EEA;
        return preferences.getBoolean("in_eea", false);
    }

    public void setInEea(boolean inEea) {
        preferences.edit().putBoolean("in_eea", inEea).commit();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).commit();
    }
}
