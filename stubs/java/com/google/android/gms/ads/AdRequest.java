// Stand-in for Google Mobile Ads' AdRequest; it only carries what the caller put in.
// Short names: Builder.b(String) adds a test device id, Builder.a(Class, Bundle) adds extras for
// an ad network adapter, Builder.a() builds the request.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AdRequest {

    private final Set<String> testDevices;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        testDevices = new HashSet<>(builder.testDevices);
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public static final class Builder {
        private final Set<String> testDevices = new HashSet<>();
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder a(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest a() {
            return new AdRequest(this);
        }
    }
}
