/*
 * Sets the recyclerView field of StickersFragment from the view with id recycler_view and nulls it
 * on unbind; ButterKnife.bind in onCreateView returns this object as the fragment's unbinder.
 */
package pl.weldevo.photoeditor.stickers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class StickersFragment_ViewBinding implements Unbinder {
    private StickersFragment target;

    public StickersFragment_ViewBinding(StickersFragment fragment, View source) {
        this.target = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StickersFragment fragment = this.target;
        // A second unbind finds target null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.recyclerView = null;
        }
    }
}
