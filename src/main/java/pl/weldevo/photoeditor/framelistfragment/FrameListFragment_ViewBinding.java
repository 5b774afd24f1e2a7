/*
 * Connects FrameListFragment's recyclerView field to the R.id.recycler_view view and clears it on
 * unbind. A second unbind throws IllegalStateException, because target is set to null on the first
 * one.
 */
package pl.weldevo.photoeditor.framelistfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class FrameListFragment_ViewBinding implements Unbinder {
  private FrameListFragment target;

  public FrameListFragment_ViewBinding(FrameListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FrameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
