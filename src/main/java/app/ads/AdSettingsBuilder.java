package app.ads;

import java.util.List;

/**
 * Fluent builder for AdSettings; each setter returns this so calls can be chained before build.
 */
public class AdSettingsBuilder {

    private boolean verbose;

    private boolean tracking;

    private List<String> testDeviceIds;

    /**
     * Passes the two flags through the constructor and the device list through the setter, so the
     * list is not copied.
     */
    public AdSettings build() {
        AdSettings adSettings = new AdSettings(
                verbose,
                tracking
        );
        adSettings.setTestDeviceIds(testDeviceIds);
        return adSettings;
    }

    public AdSettingsBuilder setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public AdSettingsBuilder setTracking(boolean tracking) {
        this.tracking = tracking;
        return this;
    }
}
