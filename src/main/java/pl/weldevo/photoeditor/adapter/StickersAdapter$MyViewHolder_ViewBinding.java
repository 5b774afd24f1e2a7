/*
 * Wires a sticker row holder's sticker field to the ImageView with id thumbnail inside the row
 * view, and clears that field again when unbound.
 */
package pl.weldevo.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class StickersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StickersAdapter.MyViewHolder target;

  public StickersAdapter$MyViewHolder_ViewBinding(StickersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.sticker = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'sticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickersAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already nulled and fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sticker = null;
  }
}
