/*
 * Wires promotional image views in an activity. setupMenuIcon shows the single promoted app that
 * PromoChecker cached in PromoStorage. loadIcons parses a bundled JSON asset into MoreAppEntry
 * items, and bindIcons gives each view a bundled image and a store link for its package.
 */
package app.common.extras.promo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdSettings;
import app.ads.AppLinks;

public class MoreAppsHelper {

    /**
     * Returns false unconditionally, so getJsonFileName picks moreapps.json.
     */
    public static boolean isSamsung() {
        return false;
    }

    private static String getJsonFileName() {
        if(isSamsung()) return "moreapps_samsung.json";
        else return "moreapps.json";
    }

    public static void setupMenuIcon(ImageView imageView, Activity activity) {
        if(AdSettings.isTestMode()) imageView.setVisibility(View.GONE);
        else {
            try {
                PromoStorage promoCache = new PromoStorage();

                String imageURL = promoCache.getGraphic(activity);
                String packageName = promoCache.getPackageName(activity);

                // Hides the icon when the cached promo points at this very app or no graphic has
                // been stored yet.
                if(packageName.equals(activity.getPackageName()) || imageURL.equals("")) imageView.setVisibility(View.GONE);
                else {
                    Glide.with(activity).load(imageURL).into(imageView);
                    imageView.setOnClickListener(view -> AppLinks.openStore(activity, packageName));
                }
            }
            catch (IllegalArgumentException exc) {
                // Any IllegalArgumentException from the block is only logged, and the view keeps
                // whatever visibility it had.
                Log.d("zorvan", "updateIconMenuBar: " + exc.toString());
            }
        }
    }

    public static void loadIcons(ImageView[] images, Activity activity){
        // On an IOException, such as a missing asset, the trace is printed and no view is bound.
        try (InputStream inputStream = activity.getAssets().open(getJsonFileName());
             InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            Gson gson = new Gson();
            // The TypeToken keeps the element type, so Gson builds MoreAppEntry objects instead of
            // generic maps.
            Type type = TypeToken.getParameterized(ArrayList.class, MoreAppEntry.class).getType();
            List<MoreAppEntry> packageNames = gson.fromJson(reader, type);
            bindIcons(images, activity, packageNames);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void bindIcons(ImageView[] images, Activity activity, List<MoreAppEntry> packageNames) {
        // The loop runs over the list, so images needs at least as many views as there are entries.
        for(int i = 0; i < packageNames.size(); i++){
            MoreAppEntry moreAppEntry = packageNames.get(i);
            String imageURL = AppConstants.assetBasePath + moreAppEntry.getPackageName() + AppConstants.imageExtension;
            Glide.with(activity).load(imageURL).into(images[i]);
            // Each lambda captures its own entry, so every view opens the store page of its own
            // package.
            images[i].setOnClickListener(view -> AppLinks.openStore(activity, moreAppEntry.getPackageName()));
        }
    }
}
