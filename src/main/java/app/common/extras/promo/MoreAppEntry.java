/*
 * Gson target for one entry of the bundled more-apps JSON list, read by MoreAppsHelper.
 */
package app.common.extras.promo;

import com.google.gson.annotations.SerializedName;

public class MoreAppEntry {
    @SerializedName("package_name")
    String packageName;

    public String getPackageName() {
        return packageName;
    }
}
