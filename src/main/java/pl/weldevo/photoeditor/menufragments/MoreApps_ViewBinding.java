/*
 * Links the eight image fields of MoreApps to the views with ids ads1 through ads8 in the inflated
 * layout, and nulls them again on unbind. ButterKnife.bind in MoreApps builds this object and
 * returns it as the fragment's Unbinder, so the constructor runs in onCreateView and unbind runs
 * in onDestroyView.
 */
package pl.weldevo.photoeditor.menufragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class MoreApps_ViewBinding implements Unbinder {
    private MoreApps target;

    public MoreApps_ViewBinding(MoreApps fragment, View source) {
        this.target = fragment;
        // Each lookup throws if source has no view with that id or the view is not an ImageView;
        // the string names the field in that message.
        fragment.ads1 = Utils.findRequiredViewAsType(source, R.id.ads1, "field 'ads1'", ImageView.class);
        fragment.ads2 = Utils.findRequiredViewAsType(source, R.id.ads2, "field 'ads2'", ImageView.class);
        fragment.ads3 = Utils.findRequiredViewAsType(source, R.id.ads3, "field 'ads3'", ImageView.class);
        fragment.ads4 = Utils.findRequiredViewAsType(source, R.id.ads4, "field 'ads4'", ImageView.class);
        fragment.ads5 = Utils.findRequiredViewAsType(source, R.id.ads5, "field 'ads5'", ImageView.class);
        fragment.ads6 = Utils.findRequiredViewAsType(source, R.id.ads6, "field 'ads6'", ImageView.class);
        fragment.ads7 = Utils.findRequiredViewAsType(source, R.id.ads7, "field 'ads7'", ImageView.class);
        fragment.ads8 = Utils.findRequiredViewAsType(source, R.id.ads8, "field 'ads8'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoreApps fragment = this.target;
        // target also marks whether unbind has run: after the first call it is null, so a second
        // call throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.ads1 = null;
            fragment.ads2 = null;
            fragment.ads3 = null;
            fragment.ads4 = null;
            fragment.ads5 = null;
            fragment.ads6 = null;
            fragment.ads7 = null;
            fragment.ads8 = null;
        }
    }
}
