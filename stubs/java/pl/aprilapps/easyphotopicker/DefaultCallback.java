/*
 * Stand-in for EasyImage's DefaultCallback (pl.aprilapps:easyimage, which no registry serves),
 * written from its caller MainActivity: the callbacks that EasyImage.handleActivityResult calls.
 * onImagesPicked must be given; a failure and a cancel do nothing unless overridden.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public abstract class DefaultCallback {

    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
