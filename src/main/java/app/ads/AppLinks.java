/*
 * Opens links in other apps. buildStoreLink picks one of two link prefixes by
 * AdSettings.isTracking() and appends the query, and openStore hands the result to openUrl.
 * openUrl fires an ACTION_VIEW intent and falls back to a toast if that fails.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class AppLinks {

    private static String buildStoreLink(Activity activity, String query) {
        int resources;
        String link;

        if(AdSettings.isTracking()) {
            resources = StringResources.samsung_app_id_link_weldevo;
        } else {
            resources = StringResources.play_app_id_link_weldevo;
        }

        link = activity.getString(resources);
        // The query is appended as is, with no separator or encoding.
        link += query;
        return link;
    }

    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e){
            showToast(activity, activity.getResources().getString(StringResources.msg_browser_not_found_weldevo));
        }
    }

    public static void openStore(Activity activity, String query) {
        String link = buildStoreLink(activity, query);
        openUrl(activity, link);
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
