// Stand-in for the Google consent library's ConsentInformation. Nothing here asks the user, so
// the status stays unknown.
// Short names: a() is the current consent status.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {

    private static ConsentInformation instance;
    private final ConsentStatus status = ConsentStatus.UNKNOWN;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public ConsentStatus a() {
        return status;
    }
}
