/*
 * Builds a rate prompt from the caller's activity, title and icon. The caller shows the
 * AlertDialog that build returns, and each build call makes a new dialog from the same fields.
 */
package app.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.ads.AppLinks;

import pl.weldevo.photoeditor.kittycor.R;

/**
 * Asks the user to rate the app. The rate button opens this app's store page, the other one
 * closes the dialog.
 */
public class AppDialog {

    public static class Builder {
        private Activity activity;
        private int titleRes;
        private int iconRes;

        public Builder(Activity activity, int titleRes, int iconRes) {
            this.activity = activity;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }

        public AlertDialog build() {
            // The rate button passes the activity's own package name, so the store page is that of
            // whichever app runs the dialog. The later button has no listener and only dismisses.
            return new AlertDialog.Builder(activity)
                    .setTitle(titleRes)
                    .setIcon(iconRes)
                    .setMessage(R.string.do_you_like_this_app_and_want_to_support_us_we_will_be_grateful_give_us_5_stars_weldevo)
                    .setPositiveButton(R.string.rate_us_weldevo,
                            (dialog, which) -> AppLinks.openStore(activity, activity.getPackageName()))
                    .setNegativeButton(R.string.later_exclamation_mark_weldevo, null)
                    .create();
        }
    }
}
