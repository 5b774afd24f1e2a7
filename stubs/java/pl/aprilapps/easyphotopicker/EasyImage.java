/*
 * Stand-in for EasyImage (pl.aprilapps:easyimage, which no registry serves), written from its
 * caller MainActivity. It takes a photo with the camera app or picks an image from the gallery
 * and hands the result on as a file.
 * Short names:
 *   a(Activity, int type)  opens the camera; the photo goes to a new file in the app's cache dir,
 *                          shared with the camera app through the app's FileProvider.
 *   b(Activity, int type)  opens the gallery (an image pick).
 *   c(Context)             the camera file of the last capture, or null.
 *   a(Context)             the picker's configuration; its a(boolean), whether taken photos are
 *                          also copied into the public pictures folder, changes nothing here:
 *                          the only caller turns the copy off.
 * The camera file and the type are kept in SharedPreferences ("easyimage"), so they survive the
 * activity being recreated while the camera app is open.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class EasyImage {

    public static final int REQ_CAMERA = 7501;
    public static final int REQ_GALLERY = 7502;

    private static final String KEY_CAMERA_FILE = "camera_file";
    private static final String KEY_TYPE = "type";

    public enum ImageSource { CAMERA, GALLERY }

    public static class Configuration {
        public Configuration a(boolean copyTakenPhotosToPictures) {
            return this;
        }
    }

    public static Configuration a(Context context) {
        return new Configuration();
    }

    public static void a(Activity activity, int type) {
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        prefs(activity).edit().putString(KEY_CAMERA_FILE, file.getAbsolutePath()).putInt(KEY_TYPE, type).apply();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_CAMERA);
    }

    public static void b(Activity activity, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).apply();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_GALLERY);
    }

    public static File c(Context context) {
        String path = prefs(context).getString(KEY_CAMERA_FILE, null);
        return path == null ? null : new File(path);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_CAMERA && requestCode != REQ_GALLERY) return;
        ImageSource source = requestCode == REQ_CAMERA ? ImageSource.CAMERA : ImageSource.GALLERY;
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        File file;
        try {
            file = source == ImageSource.CAMERA ? takenPhoto(activity) : copyPicked(activity, data);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
            return;
        }
        callbacks.onImagesPicked(Collections.singletonList(file), source, type);
    }

    private static File takenPhoto(Context context) {
        File file = c(context);
        if (file == null || file.length() == 0) throw new IllegalStateException("The camera left no photo");
        return file;
    }

    private static File copyPicked(Context context, Intent data) throws IOException {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) throw new IOException("No image was picked");
        File file = new File(context.getCacheDir(), "gallery_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            write(in, file);
        }
        return file;
    }

    private static void write(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("easyimage", Context.MODE_PRIVATE);
    }
}
