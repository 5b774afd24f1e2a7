// Stand-in for Google Mobile Ads' RewardedVideoAd: a load finishes on the main thread right after
// loadAd returns and is reported to the listener; nothing is fetched or shown.
// Short names: a(Context) resumes, b(Context) destroys, c(Context) pauses.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        // Always succeeds, ignoring unit id and request; the SDK can fail.
        handler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.W();
            }
        });
    }

    /**
     * Nothing runs while paused, so there is nothing to restart.
     */
    public void a(Context context) {
    }

    public void b(Context context) {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        loaded = false;
    }

    public void c(Context context) {
    }
}
