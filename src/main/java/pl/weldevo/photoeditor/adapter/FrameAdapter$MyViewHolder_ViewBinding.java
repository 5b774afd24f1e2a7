/*
 * Wires a frame row holder's frame field to the ImageView with id thumbnail inside the row view,
 * and clears that field again when unbound.
 */
package pl.weldevo.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class FrameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FrameAdapter.MyViewHolder target;

  public FrameAdapter$MyViewHolder_ViewBinding(FrameAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.frame = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'frame'", ImageView.class);
  }

  @Override
  public void unbind() {
    FrameAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already nulled and fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
  }
}
