/*
 * Gson body of the promo check reply: the promoted app's package and a graphic path that
 * PromoChecker appends to the base URL.
 */
package app.common.extras.promo;

import com.google.gson.annotations.SerializedName;

public class PromoAppInfo {
    @SerializedName("promoteAppPackageName")
    private String packageName;
    @SerializedName("promoteAppGraphic")
    private String graphic;

    public String getGraphic() {
        return graphic;
    }

    public String getPackageName() {
        return packageName;
    }
}
