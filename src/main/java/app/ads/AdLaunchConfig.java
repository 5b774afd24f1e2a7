/*
 * Describes how an ad-gated launch is set up: whether it is enabled, which settings builder,
 * launch flags and intent to use. The nested helpers give fixed defaults for these configs.
 */
package app.ads;

import android.content.Intent;

public interface AdLaunchConfig {

    boolean isEnabled();

    AdSettingsBuilder getSettings();

    int getLaunchFlags();

    Intent getIntent();

    final class AdLaunchDefaults {

        public static String[] getAppIds(AdLaunchConfig launchConfig) {
            // Returns a one-element array holding a fixed id string, whatever config is passed.
            return new String[]{"pub-0000000000000000"};
        }

        public static boolean isEnabledFor(AdLaunchConfig launchConfig) {
            return launchConfig.isEnabled();
        }

        public static boolean isAllowed(AdLaunchConfig launchConfig) {
            // Allows every config, including null.
            return true;
        }
    }
}
