// Stand-in for Google Mobile Ads' InterstitialAd: a load finishes on the main thread right after
// loadAd returns (without a network it fails, as the real one does, with code 2, a network error),
// and a show closes at once, as no ad screen is drawn; nothing is fetched.
// Short names: b() is loaded, c() is loading, d() shows the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        handler.post(() -> {
            loading = false;
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(2);
                }
                return;
            }
            // Success is never reported; the SDK calls onAdLoaded.
            loaded = true;
        });
    }

    public boolean b() {
        return loaded;
    }

    public boolean c() {
        return loading;
    }

    /**
     * Shows a loaded ad once; the listener hears it closed after this returns.
     */
    public void d() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // No open event comes before the close, unlike the SDK.
        handler.post(() -> {
            if (adListener != null) {
                adListener.a();
            }
        });
    }
}
