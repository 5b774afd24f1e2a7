package app.ads.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import app.ads.AdSettings;
import app.ads.AdSettingsBuilder;
import app.ads.AdmobManager;

/**
 * Splash screen base: sets up the ads from the subclass's answers, then waits for the
 * interstitial (or not, with ads off) and starts the next activity in place of the splash.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    /**
     * Set in onCreate, which always runs before onResume, onPause and onDestroy use it.
     */
    private AdmobManager manager;

    public abstract void onSplashFinished();

    /**
     * True switches ads off the same way test mode does, as applied in onCreate.
     */
    public abstract boolean isAdFree();

    public abstract boolean isTestMode();

    public abstract Intent getNextActivityIntent();

    public abstract String getAdMobAppId();

    public abstract String getInterstitialAdId();

    public abstract String getRewardedAdId();

    public abstract int getLayoutId();

    /**
     * Read once per onCreate, before the test mode flag is set over the result.
     */
    public abstract AdSettingsBuilder createAdSettings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initialize replaces the whole settings, so test mode is set after it. An ad-free app
        // runs in test mode, which switches every ad off.
        AdSettings.initialize(createAdSettings());
        AdSettings.setTestMode(isTestMode() || isAdFree());
        MobileAds.initialize(this, getAdMobAppId());
        // The second argument is the interstitial unit; the splash shows no banner.
        manager = AdmobManager.create(getAdMobAppId(), getInterstitialAdId(), this);
        // The subclass hook runs before the launch is requested, with the splash layout already
        // set.
        onSplashFinished();
        manager.showAndLaunch(getNextActivityIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager.resume();
    }

    /**
     * A pending launch waits while the splash is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        manager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A launch still pending when the splash is destroyed is handed to cancelPending here.
        manager.cancelPending();
    }
}
