package app.ads;

import app.events.AdEventListener;

/**
 * Default reward helpers: both return null for any provider, so AdActivity's reward branches only
 * run if a subclass overrides getRewardUnitId.
 */
public final class AdUtils {

    public static String getRewardUnitId(AdProvider adProvider) {
        return null;
    }

    public static AdEventListener getListener(AdProvider adProvider) {
        return null;
    }
}
