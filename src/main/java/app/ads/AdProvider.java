/*
 * Contract that AdActivity fulfils, giving the manager its unit ids, placement, listener and
 * auto-show flag.
 */
package app.ads;

import app.events.AdEventListener;

public interface AdProvider {

    AdEventListener getListener();

    String getPlacement();

    String getBannerUnitId();

    String getRewardUnitId();

    String getInterstitialUnitId();

    boolean isAutoShow();
}
