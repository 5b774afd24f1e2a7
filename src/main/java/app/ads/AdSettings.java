/*
 * Process-wide ad flags held in one lazily created instance, read through static getters. The
 * flags cover verbose, tracking, test mode and extra test device ids. initialize replaces the
 * whole instance, so a test mode set earlier through setTestMode is lost.
 */
package app.ads;

import java.util.List;

public class AdSettings {

    private boolean verbose;

    private boolean testing;

    private List<String> testDeviceIds;

    /**
     * Created by initialize or, on first read, from a default builder.
     */
    private static AdSettings instance;

    private boolean tracking;


    AdSettings(boolean verbose, boolean tracking) {
        this.verbose = verbose;
        this.tracking = tracking;
    }

    private static AdSettings getInstance() {
        if (instance == null) {
            // A default builder gives verbose and tracking false and no test device ids.
            initialize(new AdSettingsBuilder());
        }
        return instance;
    }

    public static void initialize(AdSettingsBuilder optionsBuilder) {
        instance = optionsBuilder.build();
    }

    public static void setTestMode(boolean testing) {
        // Not covered by the builder; it is only set here on the current instance.
        getInstance().testing = testing;
    }

    public static List<String> getTestDeviceIds() {
        return getInstance().testDeviceIds;
    }

    public static boolean isVerbose() {
        return getInstance().verbose;
    }

    public static boolean isTestMode() {
        return getInstance().testing;
    }

    public static boolean isTracking() {
        return getInstance().tracking;
    }

    public void setTestDeviceIds(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
