/*
 * Splash screen built on BaseSplashActivity that loads the logo and background images and starts a
 * promo check. Its overrides answer the base class's questions: the layout id, the ad unit ids, ad
 * settings with verbose output and tracking off, that ads are shown and test mode is off, and
 * MainActivity as the next screen. onSplashFinished is left empty.
 */
package pl.weldevo.photoeditor.splashactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import app.ads.AdSettingsBuilder;
import app.ads.base.BaseSplashActivity;
import app.common.extras.promo.PromoChecker;

import pl.weldevo.photoeditor.kittycor.R;
import pl.weldevo.photoeditor.mainactivity.MainActivity;

public class SplashActivity extends BaseSplashActivity {

    ImageView backgroundImages;
    ImageView logo;
    ImageView loaderLogoClassic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before the Glide calls, because it is what fills logo and
        // backgroundImages.
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.splash).into(logo);
        Glide.with(this).load(R.drawable.bg_splash).into(backgroundImages);

        // Any exception from the promo check is logged and swallowed, so the splash carries on
        // without it.
        try {
            new PromoChecker(this).checkPromo();
        } catch (Exception e) {
            Log.d("DownloadIcon", "onCreate: " + e.getMessage());
        }
    }

    @Override
    public void onSplashFinished() {

    }

    @Override
    public boolean isAdFree() {
        return false;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public Intent getNextActivityIntent() {
        return new Intent(SplashActivity.this, MainActivity.class);
    }

    @Override
    public String getAdMobAppId() {
        return "ca-app-pub-0000000000000000~0000000000";
    }

    @Override
    public String getInterstitialAdId() {
        return "ca-app-pub-0000000000000000/0000000001";
    }

    @Override
    public String getRewardedAdId() {
        return "ca-app-pub-0000000000000000/0000000002";
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public AdSettingsBuilder createAdSettings() {
        AdSettingsBuilder adSettingsBuilder = new AdSettingsBuilder();
        adSettingsBuilder.setVerbose(false);
        adSettingsBuilder.setTracking(false);
        return adSettingsBuilder;
    }
}
