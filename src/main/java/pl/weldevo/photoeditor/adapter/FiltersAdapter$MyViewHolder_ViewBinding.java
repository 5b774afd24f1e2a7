/*
 * Wires a filter row holder's thumbnail field to the ImageView with id thumbnail inside the row
 * view, and clears that field again when unbound.
 */
package pl.weldevo.photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class FiltersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FiltersAdapter.MyViewHolder target;

  public FiltersAdapter$MyViewHolder_ViewBinding(FiltersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    FiltersAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already nulled and fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
  }
}
