package app.common.extras.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the promoted package name, its graphic URL and the time they were saved in the app's
 * default preferences. The getters give "" when nothing is stored.
 */
public class PromoStorage {
    /**
     * Keys in the default preferences. PromoCheckerTest reads promo_timestamp by name, so renaming
     * a key also loses what is already stored.
     */
    private static final String KEY_PACKAGE_NAME = "promo_package_name";
    private static final String KEY_GRAPHIC = "promo_graphic";
    private static final String KEY_TIMESTAMP = "promo_timestamp";

    private SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each save is its own edit, so a reader between savePackageName and saveGraphic can see one
     * new value and one old.
     */
    public void savePackageName(String packageName, Context context) {
        getPreferences(context).edit().putString(KEY_PACKAGE_NAME, packageName).apply();
    }

    public void saveGraphic(String graphic, Context context) {
        getPreferences(context).edit().putString(KEY_GRAPHIC, graphic).apply();
    }

    public void saveTimestamp(long timestamp, Context context) {
        getPreferences(context).edit().putLong(KEY_TIMESTAMP, timestamp).apply();
    }

    public String getPackageName(Context context) {
        return getPreferences(context).getString(KEY_PACKAGE_NAME, "");
    }

    public String getGraphic(Context context) {
        return getPreferences(context).getString(KEY_GRAPHIC, "");
    }
}
