// Stand-in for the ad SDK's AdRequest: network extras and test devices, built by c_2.a.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    private final Map<Class, Bundle> extras;
    private final List<String> testDevices;

    private AdRequest(a builder) {
        extras = new HashMap<>(builder.extras);
        testDevices = new ArrayList<>(builder.testDevices);
    }

    public Bundle getNetworkExtrasBundle(Class adapter) {
        return extras.get(adapter);
    }

    public List<String> getTestDevices() {
        return testDevices;
    }

    public static class a {
        private final Map<Class, Bundle> extras = new HashMap<>();
        private final List<String> testDevices = new ArrayList<>();

        public a a(Class adapter, Bundle networkExtras) {
            extras.put(adapter, networkExtras);
            return this;
        }

        public a b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest a() {
            return new AdRequest(this);
        }
    }
}
