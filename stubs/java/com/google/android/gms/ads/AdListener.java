// Stand-in for Google Mobile Ads' AdListener; every event is ignored unless overridden.
// Short names: a() is called when a shown ad has been closed.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }
}
