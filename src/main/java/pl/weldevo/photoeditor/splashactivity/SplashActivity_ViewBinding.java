/*
 * Sets the three image fields of SplashActivity from views in source and clears them on unbind.
 * Two field names differ from their ids: logo comes from loader_logo and loaderLogoClassic comes
 * from loader_logo_classic.
 */
package pl.weldevo.photoeditor.splashactivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity activity, View source) {
        this.target = activity;
        activity.backgroundImages = Utils.findRequiredViewAsType(source, R.id.backgroundImages, "field 'backgroundImages'", ImageView.class);
        activity.logo = Utils.findRequiredViewAsType(source, R.id.loader_logo, "field 'logo'", ImageView.class);
        activity.loaderLogoClassic = Utils.findRequiredViewAsType(source, R.id.loader_logo_classic, "field 'loaderLogoClassic'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity activity = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // quietly.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.backgroundImages = null;
            activity.logo = null;
            activity.loaderLogoClassic = null;
        }
    }
}
