/*
 * Connects EditActivity's layout to its fields and buttons. The constructor looks up six views
 * into the activity's fields and attaches a click listener to nine buttons, each of which forwards
 * to onViewClicked. unbind reverses this by clearing the fields and listeners, and it may run only
 * once per binding.
 */
package pl.weldevo.photoeditor.editactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.photoeditor.kittycor.R;

public class EditActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how unbind rejects a second call.
     */
    private EditActivity target;

    /**
     * The button views are kept only so unbind can detach their listeners.
     */
    private View saveView;
    private View cancelView;
    private View emotionView;
    private View frameView;
    private View editView;
    private View stickersView;
    private View shareView;
    private View faceStickersView;
    private View filtrsView;

    /**
     * Each required lookup throws an IllegalStateException naming the field or method when its id
     * is absent from source, so the layout must contain every id used here.
     */
    public EditActivity_ViewBinding(final EditActivity target, View source) {
        this.target = target;

        View view;
        // These assignments write straight into the activity's fields, so those fields must stay
        // visible to this class and not be private.
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.frameExample = Utils.findRequiredViewAsType(source, R.id.frameExample, "field 'frameExample'", ImageView.class);
        target.stampExample = Utils.findRequiredViewAsType(source, R.id.stampExample, "field 'stampExample'", ImageView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
        target.constraintLayoutEdit = Utils.findRequiredViewAsType(source, R.id.constraintLayoutEdit, "field 'constraintLayoutEdit'", ConstraintLayout.class);
        target.bg_my_photo = Utils.findRequiredViewAsType(source, R.id.bg_my_photo, "field 'bg_my_photo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on one another, so a
        // quick double tap does not run onViewClicked twice. The clicked view is passed through so
        // the switch in onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.filtrs, "method 'onViewClicked'");
        filtrsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.stickers, "method 'onViewClicked'");
        stickersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.emotion, "method 'onViewClicked'");
        emotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame, "method 'onViewClicked'");
        frameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.faceStickers, "method 'onViewClicked'");
        faceStickersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EditActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so they no longer refer to the layout.
        target.photo = null;
        target.frameExample = null;
        target.stampExample = null;
        target.adView = null;
        target.constraintLayoutEdit = null;
        target.bg_my_photo = null;

        // Each listener is removed before its view reference is dropped.
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        filtrsView.setOnClickListener(null);
        filtrsView = null;
        stickersView.setOnClickListener(null);
        stickersView = null;
        emotionView.setOnClickListener(null);
        emotionView = null;
        frameView.setOnClickListener(null);
        frameView = null;
        editView.setOnClickListener(null);
        editView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        faceStickersView.setOnClickListener(null);
        faceStickersView = null;
    }
}
