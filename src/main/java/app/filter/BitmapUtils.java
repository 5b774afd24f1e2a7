/*
 * Loads images from resources, assets and files at reduced size, reshapes one bitmap to match
 * another, and saves bitmaps to the device gallery. The decoders share a two-pass pattern. A
 * bounds-only decode fills outWidth and outHeight, calculateSampleSize turns those and a target
 * size into a power-of-two inSampleSize, and a second decode with the same options object
 * allocates the pixels. The two screen-based helpers pass different targets, raw display pixels or
 * pixels divided by density. insertImageIntoGallery picks its storage route by Android version and
 * uses saveBitmapToFile only on the older route.
 */
package app.filter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pl.weldevo.photoeditor.editactivity.EditActivity;

public class BitmapUtils {
    /**
     * Returns 1 when neither side exceeds the request. Otherwise it keeps doubling while half of
     * each side, divided by the current size, still reaches its request, so the decode stays at
     * least as large as the request on both sides. Example: 4000 wide and 3000 high with a 500 by
     * 500 request gives halves 2000 and 1500. Sizes 1 and 2 pass, then 1500 / 4 = 375 falls below
     * 500, so 4 is returned and the decode is 1000 by 750.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (true) {
                if (halfHeight / inSampleSize < reqHeight || halfWidth / inSampleSize < reqWidth) {
                    break;
                }
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Targets the default display's size in pixels, so the decoded image stays at least about
     * screen-sized.
     */
    public static int calculateSampleSizeForActivity(BitmapFactory.Options options, Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        return calculateSampleSize(options, screenWidth, point.y);
    }

    /**
     * Targets the screen size in density-independent units, which is below the pixel size whenever
     * density is above 1 and so allows more subsampling. A 1080 by 1920 screen at density 3.0
     * gives a 360 by 640 target.
     */
    public static int calculateSampleSizeForContext(BitmapFactory.Options options, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return calculateSampleSize(options, (int) (displayMetrics.widthPixels / displayMetrics.density), (int) (displayMetrics.heightPixels / displayMetrics.density));
    }

    public static Bitmap decodeScaledResource(int resId, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight for the sample-size step without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(activity.getResources(), resId, options);
        // Doubling the computed sample size halves each decoded side again beyond what the target
        // alone allows, so a computed 2 becomes 4.
        options.inSampleSize = calculateSampleSizeForContext(options, activity) * 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId, options);
        // Bitmaps wider than 200 and taller than 250 are cut to 30 percent per side, so 800 by
        // 1000 becomes 240 by 300. If either side is at or below its limit, the decoded bitmap is
        // returned as it is.
        return (bitmap.getWidth() <= 200 || bitmap.getHeight() <= 250) ? bitmap : Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.3d), (int) (bitmap.getHeight() * 0.3d), false);
    }

    public static Bitmap loadAssetBitmap(Context context, String path) {
        AssetManager assets = context.getAssets();
        Bitmap bitmap = null;
        // An IOException from opening the asset yields null. One thrown while closing the stream
        // after a successful decode still returns the decoded bitmap, because it was assigned
        // before the return.
        try (InputStream open = assets.open(path)) {
            bitmap = BitmapFactory.decodeStream(open);
            return bitmap;
        } catch (IOException e) {
            return bitmap;
        }
    }

    public static Bitmap loadAssetBitmapScaled(Context context, String path, int reqWidth, int reqHeight) {
        AssetManager assets = context.getAssets();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The asset is opened twice because the bounds pass consumes the first stream, and
            // each stream is closed by its own try block.
            try (InputStream bounds = assets.open(path)) {
                BitmapFactory.decodeStream(bounds, null, options);
            }
            options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
            // inMutable lets callers draw on or change the returned bitmap.
            options.inMutable = true;
            options.inJustDecodeBounds = false;
            try (InputStream open = assets.open(path)) {
                return BitmapFactory.decodeStream(open, null, options);
            }
        } catch (IOException e) {
            // An IOException from either open or close ends here with null, so callers must handle
            // a null result.
            Log.e("BitmapUtils", "Exception: " + e.getMessage());
            return null;
        }
    }

    // Rotates the source by 90 degrees when the reference is landscape, then scales it to the reference size.
    public static Bitmap rotateToMatch(Bitmap sourceBitmap, Bitmap referenceBitmap) {
        Bitmap bitmap = sourceBitmap;
        // The test uses >=, so a square reference also triggers the rotation.
        if (referenceBitmap.getWidth() >= referenceBitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // Rotating by 90 degrees swaps the width and height of the result.
            bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                    sourceBitmap.getHeight(), matrix, false);
        }
        // Stretches to the exact reference size without keeping the source's aspect ratio. For an
        // 800 by 600 reference, a 3000 by 4000 source is rotated to 4000 by 3000 and then scaled
        // to 800 by 600.
        return Bitmap.createScaledBitmap(bitmap, referenceBitmap.getWidth(), referenceBitmap.getHeight(), true);
    }

    /**
     * The activity is used only for its display size, and decodeFile returns null when the path
     * cannot be read or decoded.
     */
    public static Bitmap decodeScaledFile(String path, EditActivity activity) {
        BitmapFactory.Options options = readBitmapOptions(path);
        options.inSampleSize = calculateSampleSizeForActivity(options, activity);
        // readBitmapOptions leaves inJustDecodeBounds set, so it must be cleared here or
        // decodeFile would again return no pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Runs only the bounds pass. The returned options carry outWidth and outHeight plus inMutable
     * for a later full decode, with inJustDecodeBounds still true.
     */
    public static BitmapFactory.Options readBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inMutable = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * Before Android 10 the file is written first, then registered with MediaStore by its absolute
     * path in "_data". From Android 10, which refuses "_data", the row is made first with the folder
     * under Pictures and the image is written through it. Returns the new content URI as a string,
     * or null when the image could not be written.
     */
    public static final String insertImageIntoGallery(ContentResolver contentResolver, Bitmap bitmap, String title, String description) {
        boolean scoped = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // On Android 10 and later no file is written here, so the null check below can only stop
        // the older route, where a failed write yields null.
        String savedPath = scoped ? "" : saveBitmapToFile(bitmap, title);
        if (savedPath == null) {
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", title);
        contentValues.put("_display_name", title);
        contentValues.put("description", description);
        contentValues.put("mime_type", "image/png");
        contentValues.put("date_added", System.currentTimeMillis());
        contentValues.put("datetaken", System.currentTimeMillis());
        if (scoped) {
            // With the shown folder name this becomes Pictures/Editor.
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + StorageConfig.FOLDER_NAME);
        } else {
            contentValues.put("_data", savedPath);
        }
        // On Android 10 and later the row exists before any pixels are written, and its content
        // URI is the stream target below.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (scoped) {
            try (OutputStream out = contentResolver.openOutputStream(uri)) {
                // PNG ignores the quality value of 100, and the try block closes the stream.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            }
        }
        return uri.toString();
    }

    /**
     * Writes a PNG into the StorageConfig.FOLDER_NAME folder at the root of external storage and
     * returns its absolute path, or null when any exception occurs during the write.
     */
    private static String saveBitmapToFile(Bitmap bitmap, String fileName) {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + StorageConfig.FOLDER_NAME);
        if (!file.exists()) {
            // The mkdirs result is not checked. A folder that could not be made shows up as an
            // exception when the stream opens, which gives null.
            file.mkdirs();
        }
        File outputFile = new File(file, fileName);
        // An existing file of the same name is deleted first so the new image replaces it. The
        // name is used exactly as passed, with no extension added.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return outputFile.getAbsolutePath();
    }
}
