/*
 * Shows the editor's bottom-sheet dialogs and its save-result snackbar, and reports each user
 * choice through one DialogCallback that the caller implements. The delete-layers sheet and both
 * unsaved-changes sheets inflate the same R.layout.dialog, set its title, load a drawable preview
 * with Picasso and wire its save and cancel images. Only the unsaved-changes sheets call
 * showProgress and set a dismiss listener, so for them hideProgress follows every close. The
 * delete-layers and share sheets report nothing when closed by back or an outside touch.
 */
package app.filter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import pl.weldevo.photoeditor.kittycor.R;

public class DialogHelper {

    /**
     * The save button of showUnsavedChangesDialogWithExit calls onExitWithoutSaving right after
     * onSave, so that callback also runs when a save did happen.
     */
    public interface DialogCallback {
        void onDiscardChanges();
        void onSave();
        void onExitWithoutSaving();
        void hideProgress();
        void onShare();
        void showProgress();
        void onOpenImage(String imagePath);
    }

    /**
     * Confirm runs onDiscardChanges and then closes; cancel closes with no callback.
     */
    public static void showDeleteLayersDialog(int previewResId, Activity activity, DialogCallback callback) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.textDialog);
        title.setText(R.string.usun_wszystkie_warstwy);

        ImageView preview = view.findViewById(R.id.imageDialog);
        // Picasso loads the preview asynchronously, so the sheet can appear before the image is
        // set.
        Picasso.get().load(previewResId).into(preview);

        ImageView save = view.findViewById(R.id.saveDialog);
        save.setOnClickListener(v -> {
            callback.onDiscardChanges();
            dialog.dismiss();
        });

        ImageView cancel = view.findViewById(R.id.cancelDialog);
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    public static void showShareDialog(Activity activity, DialogCallback callback) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialog.setContentView(view);

        TextView other = view.findViewById(R.id.other);
        // Only this view gets a listener, and onShare runs before the sheet closes.
        other.setOnClickListener(v -> {
            callback.onShare();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * A null or empty path shows the failure message. Otherwise OPEN hands the same path to
     * onOpenImage.
     */
    public static void showSavedSnackbar(String imagePath, ConstraintLayout layout, DialogCallback callback) {
        if (!TextUtils.isEmpty(imagePath)) {
            Snackbar snackbar = Snackbar.make(layout, R.string.image_saved_to_gallery, Snackbar.LENGTH_LONG)
                    .setAction("OPEN", v -> callback.onOpenImage(imagePath));
            snackbar.show();
        } else {
            Snackbar.make(layout, R.string.unable_to_save_image, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * showProgress fires first, before the sheet exists. Save runs onSave, and every
     * way of closing (buttons, back or an outside touch) ends in hideProgress.
     */
    public static void showUnsavedChangesDialog(int previewResId, Activity activity, DialogCallback callback) {
        callback.showProgress();

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.textDialog);
        title.setText(R.string.czy_chcesz_zapisac_zmiany);

        ImageView preview = view.findViewById(R.id.imageDialog);
        Picasso.get().load(previewResId).into(preview);

        ImageView save = view.findViewById(R.id.saveDialog);
        save.setOnClickListener(v -> {
            callback.onSave();
            // dismiss closes the sheet, which triggers the listener set below and so hideProgress.
            dialog.dismiss();
        });

        ImageView cancel = view.findViewById(R.id.cancelDialog);
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // Set after show but before any button or back press can close the sheet. Setting another
        // dismiss listener on this dialog would replace it and stop hideProgress.
        dialog.setOnDismissListener(dialogInterface -> callback.hideProgress());
    }

    /**
     * Same as the dialog above, but both buttons also call onExitWithoutSaving after closing. Back or
     * an outside touch closes without it, and then only hideProgress fires.
     */
    public static void showUnsavedChangesDialogWithExit(int previewResId, Activity activity, DialogCallback callback) {
        callback.showProgress();

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.textDialog);
        title.setText(R.string.czy_chcesz_zapisac_zmiany);

        ImageView preview = view.findViewById(R.id.imageDialog);
        Picasso.get().load(previewResId).into(preview);

        ImageView save = view.findViewById(R.id.saveDialog);
        save.setOnClickListener(v -> {
            callback.onSave();
            dialog.dismiss();
            // Runs after dismiss, once onSave has returned, so the exit handling sees the sheet
            // already closing.
            callback.onExitWithoutSaving();
        });

        ImageView cancel = view.findViewById(R.id.cancelDialog);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onExitWithoutSaving();
        });

        dialog.show();
        dialog.setOnDismissListener(dialogInterface -> callback.hideProgress());
    }
}
