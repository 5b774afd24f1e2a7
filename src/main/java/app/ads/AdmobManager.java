/*
 * Drives banner, interstitial and rewarded-video ads for one activity through the Google Mobile
 * Ads SDK. showAndLaunch loads the interstitial, and launchAfterAd then either starts the intent
 * at once, shows the ad and starts the intent when it closes, or polls through DelayedLaunch every
 * 333 ms until the ad can show or the wait runs out. startIntent starts the next activity and
 * finishes this one at most once per manager. The interstitial and its interstitialReady flag are
 * static, so every manager shares them. Managers built by createDisabled, or any manager while
 * test mode is on, skip the ad calls.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

import app.events.AdEventListener;
import app.events.ListenerRegistry;

public class AdmobManager implements RewardedVideoAdListener {

    private final Handler handler = new Handler();
    /**
     * DelayedLaunch does nothing for this long after lastShownTime.
     */
    private long graceMs = 2000;
    /**
     * Zero lets every show request display the interstitial; a positive value is the minimum gap
     * between shows.
     */
    private long frequencyMs = 0;
    /**
     * Polling gives up and starts the intent once this much time has passed since lastShownTime.
     */
    private long maxWaitMs = 7000;
    private AdView banner;
    private Activity activity;
    private RewardedVideoAd rewardedAd;
    private ListenerRegistry listeners;
    /**
     * Set to the request time by launchAfterAd and to the show time when a frequency limit
     * applies; zero means no show has been recorded.
     */
    private long lastShownTime;
    /**
     * Set false before each interstitial load and true only by the load-failure listener.
     */
    private static boolean interstitialReady;
    private static InterstitialAd interstitial;
    private String bannerUnitId;
    private String interstitialUnitId;
    private boolean shouldShow;
    private String rewardUnitId;
    private boolean paused;
    /**
     * Compared against the current configuration so that a rotation makes loadBanner build a new
     * AdView.
     */
    private int orientation = Configuration.ORIENTATION_UNDEFINED;
    private boolean disabled;
    /**
     * Guards startIntent so the target activity is started only once.
     */
    private boolean launched;
    private List<Object> pendingItems;

    /**
     * Receives true when the interstitial listener's a() fires after a show, and false whenever no
     * ad was shown.
     */
    public interface CloseCallback {
        void onResult(boolean shown);
    }

    private AdmobManager(String bannerUnitId, String interstitialUnitId, Activity activity) {
        this.bannerUnitId = bannerUnitId;
        this.interstitialUnitId = interstitialUnitId;
        this.activity = activity;
        listeners = new ListenerRegistry();
    }

    public static AdmobManager create(String bannerUnitId, String interstitialUnitId, Activity activity) {
        return new AdmobManager(bannerUnitId, interstitialUnitId, activity);
    }

    /**
     * Shows no ads: every show request falls back at once, and intents are launched directly.
     */
    public static AdmobManager createDisabled(Activity activity) {
        // The no-argument constructor leaves listeners null; addListener and the reward callbacks
        // handle that.
        AdmobManager adManager = new AdmobManager();
        adManager.disabled = true;
        adManager.activity = activity;
        return adManager;
    }

    private AdmobManager() {
    }

    private void attachBanner(RelativeLayout bannerContainer, AdView adView) {
        // A view can have only one parent, so the banner is detached from its old container before
        // it is added to the new one.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        bannerContainer.addView(adView);
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        adView.setLayoutParams(adParams);
        adView.requestLayout();
    }

    // Polls until the interstitial can be shown or the wait has run out, then starts the intent
    private class DelayedLaunch implements Runnable {
        Intent intent;

        DelayedLaunch(Intent intent) {
            this.intent = intent;
        }

        /**
         * Paused counts as grace, so a paused manager keeps polling without acting.
         */
        private boolean isGraceActive() {
            return System.currentTimeMillis() - lastShownTime < graceMs || paused;
        }

        /**
         * The branches are checked in order: ads disabled, ad can be shown, still waiting, out of
         * time. Example with the defaults: a request at t=0 runs at about 333, 666 and so on; it
         * does nothing until 2000 ms, then checks the ad on each run, and from about 7000 ms it
         * starts the intent without an ad.
         */
        @Override
        public void run() {
            if (!isGraceActive()) {
                if (isAdsDisabled()) {
                    startIntent(intent);
                    return;
                } else if (interstitial.b()) {
                    showWithCallback(showed -> startIntent(intent));
                    // Clears any other queued polls so the intent is not also started by a later
                    // run.
                    handler.removeCallbacksAndMessages(null);
                    return;
                } else if (System.currentTimeMillis() - lastShownTime < maxWaitMs
                        && !(interstitialReady && !isNetworkAvailable())) {
                    // keep looping until it's ready or too much time has passed
                } else {
                    startIntent(intent);
                    return;
                }
            }
            // Reached during grace or while still waiting; the same runnable is queued again.
            handler.postDelayed(this, 333);
        }
    }

    private void initInterstitial(Context context) {
        // A null context leaves interstitial null.
        if (context != null) {
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId(interstitialUnitId);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    interstitialReady = true;
                }
            });
        }
    }

    void loadInterstitial(Context context) {
        if (isAdsDisabled()) return;
        if (interstitial == null) {
            initInterstitial(context);
        }
        interstitialReady = false;
        // The load is skipped while interstitial.c() is true.
        if (interstitial != null && !interstitial.c()) {
            interstitial.loadAd(buildAdRequest());
        }
    }

    public void showIfReady() {
        // Because interstitialReady is only set by the failure listener, this reloads after a
        // failed load, and only when auto-show is on.
        if (interstitialReady && shouldShow) {
            loadInterstitial(activity);
        }
    }

    public void showAndLaunch(Intent intent) {
        loadInterstitial(activity);
        launchAfterAd(intent);
    }

    private void launchAfterAd(Intent intent) {
        // Starts the grace and max-wait clocks used by DelayedLaunch.
        lastShownTime = System.currentTimeMillis();
        // Cancels any earlier poll so only one DelayedLaunch runs at a time.
        handler.removeCallbacksAndMessages(null);
        if (isAdsDisabled()) {
            startIntent(intent);
        } else if (interstitial.b()) {
            showWithCallback(showed -> startIntent(intent));
        } else if (!isNetworkAvailable()) {
            startIntent(intent);
        } else {
            DelayedLaunch delayedLaunch = new DelayedLaunch(intent);
            handler.postDelayed(delayedLaunch, 333);
        }
    }

    private void startIntent(Intent intent) {
        handler.removeCallbacksAndMessages(null);
        if (!launched) {
            activity.startActivity(intent);
            // The current activity is finished right after the launch, so each manager hands off
            // at most once.
            activity.finish();
            launched = true;
        }
    }

    private void showInterstitial(CloseCallback callback) {
        // Replaces the listener set by initInterstitial so the close callback fires and, when
        // auto-show is on, the next ad is loaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void a() {
                callback.onResult(true);
                if (shouldShow) {
                    loadInterstitial(activity);
                }
            }
        });
        if (frequencyMs == 0) {
            interstitial.d();
        } else {
            long currentTime = System.currentTimeMillis();
            // Example: with frequencyMs 30000 and lastShownTime 10000, a request at 35000 fails
            // the check (40000 is not below 35000) and reports false; a request at 41000 shows the
            // ad.
            if (lastShownTime == 0 || lastShownTime + frequencyMs < currentTime) {
                interstitial.d();
                lastShownTime = currentTime;
            } else {
                callback.onResult(false);
            }
        }
    }

    /**
     * Reports false at once and starts a load unless interstitial.c() is true.
     */
    private void notifyNotReady(CloseCallback callback) {
        callback.onResult(false);
        if (!interstitial.c()) {
            loadInterstitial(activity);
        }
    }

    private boolean isAdsDisabled() {
        return AdSettings.isTestMode() || disabled;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    void addListener(AdEventListener listener) {
        if (listeners == null) {
            listeners = new ListenerRegistry();
        }
        listeners.add(listener);
        // rewardedAd is obtained here, so addListener must precede loadRewardedAd and
        // getRewardedAd, as AdActivity's onCreate does.
        MobileAds.b(activity);
        rewardedAd = MobileAds.a(activity);
        rewardedAd.setRewardedVideoAdListener(this);
    }

    private void loadBanner() {
        if (isAdsDisabled()) return;

        // A new AdView is built when none exists or the orientation has changed; otherwise the
        // existing one is reloaded with a fresh request.
        if (banner == null || orientation != activity.getResources().getConfiguration().orientation) {
            orientation = activity.getResources().getConfiguration().orientation;
            banner = new AdView(activity);
            banner.setAdSize(AdSize.k);
            banner.setAdUnitId(bannerUnitId);
        }
        banner.loadAd(buildAdRequest());
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    /**
     * Display a banner ad
     */
    public void showBanner(RelativeLayout bannerContainer) {
        if (isAdsDisabled()) return;

        if (banner != null || orientation != activity.getResources().getConfiguration().orientation)
            loadBanner();
        // Attaches only when the container is empty or its first child is not this banner, so
        // repeated resumes do not add duplicates.
        if (bannerContainer.getChildCount() == 0 || bannerContainer.getChildAt(0) != banner) {
            attachBanner(bannerContainer, banner);
        }
        banner.c();
    }

    public RewardedVideoAd getRewardedAd() {
        return rewardedAd;
    }

    void loadRewardedAd(String rewardUnitId) {
        this.rewardUnitId = rewardUnitId;
        // The stored unit id is reused by the retry paths in the reward callbacks.
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd(rewardUnitId, new AdRequest.Builder().a());
        }
    }

    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();

        if (AdSettings.isVerbose()) {
            // Register test devices
            builder.b("F1F415DDE480395A4D21C26D6C6A9619");
            builder.b("9F65EEB1B6AED06CBE01CFEDA106BD29");
            builder.b("0F4B0296B48D2C6478D7E9A89DDD07F8");
            builder.b("593C1BC2C754805F5EFBCD8D4E288805");
            builder.b("E4347B3256669EAB2235222F475C8492");
            builder.b("0BFB00BFF8850BE0B8D40286BEDF317E");
            builder.b("59E58CCD5AB9F4ED41033F114E088239");
            builder.b("E42C3769BD763551CAC733B6AD662C0D");
            builder.b("14D51CBB5AB10BDC1FF61BAECA19C9AA");
            builder.b("8A575BCD3FC92B5719700193610FF48D");
            builder.b("8B1306F1E7DBD7B656E55F89DFC222D7");
            builder.b("3F520FF0CA7D49829C8E876C954D8E3D");
            builder.b("CFB9B2A279566BB6577918A8A8C8F849");
            builder.b("65364CA3C9CF87116F1D374660DF1235");
            builder.b("209772FAC421F8EC3FF0D98B7A72FAD2");
            builder.b("14D51CBB5AB10BDC1FF61BAECA19C9AA");
            builder.b("3D1FCDD4B6DC7E453846A04D214FD12D");
            builder.b("43AAFCE5A6B9E8FCDC58E58087AEC4EF");
            builder.b("AD2180512DE8B1EE611AB4645A69E470");
            builder.b("379BED7628AE4885B439939575F9F292");
            builder.b("15E1CF40903FB9938FFBFDBA8A9076E5");
            builder.b("FF95B2E1EDD1123D8BE140052B302607");

            // Ids from AdSettings are added after the fixed ones; a null list adds nothing.
            List<String> testDeviceIds = AdSettings.getTestDeviceIds();
            if (testDeviceIds != null) {
                for (int i = 0; i < testDeviceIds.size(); i++) {
                    builder.b(testDeviceIds.get(i));
                }
            }
        }

        // When the consent status is NON_PERSONALIZED, the request carries an AdMobAdapter extras
        // bundle with npa set to "1"; otherwise it is built without extras.
        if (ConsentInformation.getInstance(activity).a() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            builder.a(AdMobAdapter.class, extras);
            return builder.a();
        } else {
            return builder.a();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // pendingItems is passed to the listeners as it stands.
        Log.i("AdmobManager", "onRewarded: rewardItem type" + rewardItem.p() + " amount " + rewardItem.X());
        try {
            if (listeners != null) {
                listeners.dispatchReward(pendingItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listeners != null) {
                listeners.dispatchError(1);
            }
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.i("AdmobManager", "onRewardedVideoAdFailedToLoad: i " + errorCode);
        if (listeners != null) {
            listeners.dispatchError(0);
        }
        // Every load failure immediately asks for a new load with the same unit id.
        loadRewardedAd(rewardUnitId);
    }

    @Override
    public void j() {
        Log.i("AdmobManager", "onRewardedVideoStarted: ");
    }

    @Override
    public void S() {
        Log.i("AdmobManager", "onRewardedVideoAdOpened: ");
    }

    @Override
    public void R() {
        Log.i("AdmobManager", "onRewardedVideoAdLeftApplication: ");
    }

    @Override
    public void O() {
        Log.i("AdmobManager", "onRewardedVideoAdClosed: ");
        // After logging, a new rewarded ad is requested with the stored unit id.
        loadRewardedAd(rewardUnitId);
    }

    @Override
    public void W() {
        Log.i("AdmobManager", "onRewardedVideoAdLoaded: ");
    }

    @Override
    public void k() {
        Log.i("AdmobManager", "onRewardedVideoCompleted: ");
    }

    /**
     * Display an interstitial ad
     *
     * @param callback Code to run
     */
    @Deprecated
    public void showInterstitialAd(CloseCallback callback) {
        // Order matters: disabled managers report false; a missing interstitial is created but not
        // loaded and reports false; an interstitial whose b() is true is shown; anything else
        // reports false and triggers a load.
        if (isAdsDisabled()) {
            callback.onResult(false);
        } else if (interstitial == null) {
            initInterstitial(activity);
            callback.onResult(false);
        } else if (interstitial.b()) {
            showInterstitial(callback);
        } else {
            notifyNotReady(callback);
        }
    }

    public void showWithCallback(CloseCallback callback) {
        showInterstitialAd(callback);
    }

    public void destroyBanner() {
        // When ads are disabled the banner is only detached; otherwise banner.b() is called first.
        // The reference is kept either way, so showBanner can attach it again.
        if (isAdsDisabled()) {
            if (this.banner != null) {
                ViewGroup parent = (ViewGroup) this.banner.getParent();
                if (parent != null) {
                    parent.removeView(this.banner);
                }
            }
        } else if (banner != null) {
            banner.b();
            ViewGroup parent = (ViewGroup) this.banner.getParent();
            if (parent != null) {
                parent.removeView(this.banner);
            }
        }
    }

    public void cancelPending() {
        // Drops any queued DelayedLaunch, so the pending intent will not start.
        handler.removeCallbacksAndMessages(null);
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        // While set, isGraceActive stays true and a queued DelayedLaunch keeps polling without
        // launching.
        paused = true;
    }
}
