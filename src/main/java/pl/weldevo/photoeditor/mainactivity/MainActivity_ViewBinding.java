/*
 * Binds MainActivity's three ImageView fields and attaches click listeners to five buttons. Each
 * listener calls target.onViewClicked with the clicked view, and that method's switch on the view
 * id picks the action. The button views are kept in fields only so unbind can remove their
 * listeners. unbind clears the image fields and the listeners and can run only once; a second call
 * throws IllegalStateException.
 */
package pl.weldevo.photoeditor.mainactivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View openCameraButton;
  private View openGalleryButton;
  private View rateUsButton;
  private View aboutUsButton;
  private View moreAppsButton;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type, so the layout must contain
    // all eight ids.
    target.bg_my_photo = Utils.findRequiredViewAsType(source, R.id.bg_my_photo, "field 'bg_my_photo'", ImageView.class);
    target.adsOne1 = Utils.findRequiredViewAsType(source, R.id.adsOne1, "field 'adsOne1'", ImageView.class);
    target.adsOne2 = Utils.findRequiredViewAsType(source, R.id.adsOne2, "field 'adsOne2'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.openCamera, "method 'onViewClicked'");
    openCameraButton = view;
    // The debouncing listener ignores a click that arrives right after one it handled, so a quick
    // double tap on About adds the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openGallery, "method 'onViewClicked'");
    openGalleryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rateUs, "method 'onViewClicked'");
    rateUsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onViewClicked'");
    aboutUsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreApps, "method 'onViewClicked'");
    moreAppsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first so any later unbind fails at the check above.
    this.target = null;

    target.bg_my_photo = null;
    target.adsOne1 = null;
    target.adsOne2 = null;

    // Removing the listeners drops their references to the activity along with the button
    // references.
    openCameraButton.setOnClickListener(null);
    openCameraButton = null;
    openGalleryButton.setOnClickListener(null);
    openGalleryButton = null;
    rateUsButton.setOnClickListener(null);
    rateUsButton = null;
    aboutUsButton.setOnClickListener(null);
    aboutUsButton = null;
    moreAppsButton.setOnClickListener(null);
    moreAppsButton = null;
  }
}
