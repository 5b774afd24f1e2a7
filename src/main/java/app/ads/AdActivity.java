/*
 * Base activity that ties a banner, an interstitial manager and an optional rewarded ad to the
 * activity lifecycle; subclasses supply the layout, the banner container and the unit ids.
 * onCreate sets the layout, builds the AdmobManager through initAds, then registers the listener
 * and loads the rewarded ad. onPause tears the banner down and onResume shows it again. When
 * AdSettings reports test mode, no manager is built and the container is shrunk instead.
 */
package app.ads;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;

import app.events.AdEventListener;

public abstract class AdActivity extends AppCompatActivity implements AdProvider {

    /**
     * Reassigned from getBannerContainer by each layout method and reused by resumeAds.
     */
    private RelativeLayout bannerContainer;
    /**
     * Stays null in test mode because initAds then skips applyBannerLayout; each reward branch
     * below also checks test mode before touching it.
     */
    private AdmobManager manager;

    /**
     * Collapse the ad banner container to produce no advertisements view
     */
    private void collapseBannerLayout() {
        bannerContainer = getBannerContainer();
        ViewGroup.LayoutParams containerLayoutParams = bannerContainer.getLayoutParams();
        containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A one-pixel height keeps the container in the layout while showing nothing.
        containerLayoutParams.height = 1;
        bannerContainer.setGravity(Gravity.TOP);
        bannerContainer.setLayoutParams(containerLayoutParams);
    }

    private void applyBannerLayout() {
        bannerContainer = getBannerContainer();
        ViewGroup.LayoutParams containerLayoutParams = bannerContainer.getLayoutParams();
        // A new manager replaces any earlier one each time this runs.
        manager = AdmobManager.create(getBannerUnitId(), getInterstitialUnitId(), this);
        manager.setShouldShow(isAutoShow());
        // Reserves the banner height before any ad loads, using AdSize.k, the same size that
        // loadBanner gives the AdView.
        int initialHeight = AdSize.k.a(this);
        containerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        containerLayoutParams.height = initialHeight;
        bannerContainer.setGravity(Gravity.TOP);
        bannerContainer.setLayoutParams(containerLayoutParams);
        manager.showIfReady();
    }

    public AdmobManager getAdManager() {
        // With no manager (for example in test mode), callers get a disabled manager that starts
        // intents directly instead of null.
        if (manager == null) {
            manager = AdmobManager.createDisabled(this);
        }
        return manager;
    }

    public abstract RelativeLayout getBannerContainer();

    public abstract int getLayoutId();

    protected void initAds() {
        if (!AdSettings.isTestMode()) {
            applyBannerLayout();
        }
    }

    public void pauseAds() {
        if (manager != null) {
            manager.destroyBanner();
        }
    }

    protected void resumeAds() {
        if (manager != null) {
            manager.showBanner(bannerContainer);
        }
    }

    @Override
    public String getPlacement() {
        // For a subclass named MainActivity this returns "MainActivity".
        return getClass().getSimpleName();
    }

    @Override
    public AdEventListener getListener() {
        return AdUtils.getListener(this);
    }

    @Override
    public String getRewardUnitId() {
        return AdUtils.getRewardUnitId(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initAds, which asks for the banner container.
        setContentView(getLayoutId());
        initAds();
        if (getRewardUnitId() != null && !AdSettings.isTestMode()) {
            // addListener must run first, because it obtains the rewarded ad that loadRewardedAd
            // and getRewardedAd use.
            manager.addListener(getListener());
            manager.loadRewardedAd(getRewardUnitId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getRewardUnitId() != null && !AdSettings.isTestMode()) {
            manager.getRewardedAd().b(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is destroyed on every pause and set up again by resumeAds in onResume.
        pauseAds();
        if (getRewardUnitId() != null && !AdSettings.isTestMode()) {
            manager.getRewardedAd().c(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AdSettings.isTestMode()) {
            // In test mode the manager was never built, so only the container is shrunk.
            collapseBannerLayout();
        } else {
            if (getRewardUnitId() != null) {
                manager.getRewardedAd().a(this);
            }
            resumeAds();
        }
    }

}
