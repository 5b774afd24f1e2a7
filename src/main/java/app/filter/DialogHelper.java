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
     * Hooks for the bottom sheets and the snackbar below; each dialog calls only some of them.
     */
    public interface DialogCallback {
        void onSave();
        void onSaveAndContinue();
        void onDiscardChanges();
        void onDismiss();
        void onShareOther();
        void onPrepareSave();
        void openSavedImage(String imagePath);
    }

    /**
     * Confirm runs onSave and then closes; cancel closes with no callback.
     */
    public static void showDeleteLayersDialog(int previewResId, Activity activity, DialogCallback callback) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.textDialog);
        title.setText(R.string.usun_wszystkie_warstwy);

        ImageView preview = view.findViewById(R.id.imageDialog);
        Picasso.b().load(previewResId).into(preview);

        ImageView save = view.findViewById(R.id.saveDialog);
        save.setOnClickListener(v -> {
            callback.onSave();
            dialog.dismiss();
        });

        ImageView cancel = view.findViewById(R.id.cancelDialog);
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Only the "other" entry is wired, so closing the sheet any other way reports nothing.
     */
    public static void showShareDialog(Activity activity, DialogCallback callback) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_share, null);
        dialog.setContentView(view);

        TextView other = view.findViewById(R.id.other);
        other.setOnClickListener(v -> {
            callback.onShareOther();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * A null or empty path shows the failure message. Otherwise OPEN hands the same path to
     * openSavedImage.
     */
    public static void showSavedSnackbar(String imagePath, ConstraintLayout layout, DialogCallback callback) {
        if (!TextUtils.isEmpty(imagePath)) {
            Snackbar snackbar = Snackbar.make(layout, R.string.image_saved_to_gallery, Snackbar.LENGTH_LONG)
                    .setAction("OPEN", v -> callback.openSavedImage(imagePath));
            snackbar.j();
        } else {
            Snackbar.make(layout, R.string.unable_to_save_image, Snackbar.LENGTH_LONG).j();
        }
    }

    /**
     * onPrepareSave fires first, before the sheet exists. Save runs onSaveAndContinue, and every
     * way of closing (buttons, back or an outside touch) ends in onDismiss.
     */
    public static void showUnsavedChangesDialog(int previewResId, Activity activity, DialogCallback callback) {
        callback.onPrepareSave();

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.textDialog);
        title.setText(R.string.czy_chcesz_zapisac_zmiany);

        ImageView preview = view.findViewById(R.id.imageDialog);
        Picasso.b().load(previewResId).into(preview);

        ImageView save = view.findViewById(R.id.saveDialog);
        save.setOnClickListener(v -> {
            callback.onSaveAndContinue();
            dialog.dismiss();
        });

        ImageView cancel = view.findViewById(R.id.cancelDialog);
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        dialog.setOnDismissListener(dialogInterface -> callback.onDismiss());
    }

    /**
     * Same as the dialog above, but both buttons also call onDiscardChanges after closing. Back or
     * an outside touch closes without it, and then only onDismiss fires.
     */
    public static void showUnsavedChangesDialogWithExit(int previewResId, Activity activity, DialogCallback callback) {
        callback.onPrepareSave();

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.textDialog);
        title.setText(R.string.czy_chcesz_zapisac_zmiany);

        ImageView preview = view.findViewById(R.id.imageDialog);
        Picasso.b().load(previewResId).into(preview);

        ImageView save = view.findViewById(R.id.saveDialog);
        save.setOnClickListener(v -> {
            callback.onSaveAndContinue();
            dialog.dismiss();
            callback.onDiscardChanges();
        });

        ImageView cancel = view.findViewById(R.id.cancelDialog);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onDiscardChanges();
        });

        dialog.show();
        dialog.setOnDismissListener(dialogInterface -> callback.onDismiss());
    }
}
