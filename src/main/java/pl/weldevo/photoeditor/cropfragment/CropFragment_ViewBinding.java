/*
 * Finds CropFragment's views by id in the inflated root, stores them in its fields, and sends
 * clicks on both buttons to onViewClicked through debouncing listeners. The required-view lookups
 * throw if an id is missing or has the wrong type. unbind may run only once, because it clears
 * target first and a second call throws.
 */
package pl.weldevo.photoeditor.cropfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import pl.weldevo.photoeditor.kittycor.R;

public class CropFragment_ViewBinding implements Unbinder {
  private CropFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View cropImageButtonView;

  private View rotateImageButtonView;

  public CropFragment_ViewBinding(final CropFragment target, View source) {
    this.target = target;

    View view;
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.cropImageButton, "field 'cropImageButton' and method 'onViewClicked'");
    target.cropImageButton = Utils.castView(view, R.id.cropImageButton, "field 'cropImageButton'", ImageView.class);
    cropImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The roundImageButton id fills the rotateImageButton field.
    view = Utils.findRequiredView(source, R.id.roundImageButton, "field 'rotateImageButton' and method 'onViewClicked'");
    target.rotateImageButton = Utils.castView(view, R.id.roundImageButton, "field 'rotateImageButton'", ImageView.class);
    rotateImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CropFragment target = this.target;
    // The guard fails when target was already cleared, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;
    target.cropImageButton = null;
    target.rotateImageButton = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    cropImageButtonView.setOnClickListener(null);
    cropImageButtonView = null;
    rotateImageButtonView.setOnClickListener(null);
    rotateImageButtonView = null;
  }
}
