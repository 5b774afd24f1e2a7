/*
 * Runs EditActivity under Robolectric on a generated photo, red and green over a blue bottom half,
 * so each step can be checked by colour at known fractions of the size. Helpers open the editor,
 * click and then run the looper, wait for lists filled on a background thread, and read the bitmap
 * an ImageView shows. The tests cover sampling on load, the filter and frame lists, cropping with
 * a turn, saving to the media store, sharing through a FileProvider, discarding changes, and what
 * back does at each stage. Storage failures are forced by putting a file or a link where a folder
 * should be.
 */
package pl.weldevo.photoeditor.editactivity;

import static android.graphics.Color.BLUE;
import static android.graphics.Color.GREEN;
import static android.graphics.Color.RED;
import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.config.EditorResources;
import app.filter.FilterPresets;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.R.id;
import com.squareup.picasso.PicassoProvider;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import pl.weldevo.photoeditor.kittycor.R;
import pl.weldevo.photoeditor.models.FrameToBitmap;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        app = RuntimeEnvironment.getApplication();
        // As on a device, the public folders (Pictures) lie in external storage
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Statics left by earlier tests: FileProvider's roots of their storage, and ButterKnife's
        // click lock, released by a message that their end dropped
        Field f = FileProvider.class.getDeclaredField("sCache");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
        f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Opens the editor on a w x h photo: red top left, green top right, blue bottom half. */
    EditActivity start(int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(BLUE);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setColor(RED);
        // With integer halves, a 120x180 photo gets red over x 0-59 and y 0-89, green over x
        // 60-119 and y 0-89, and blue from y 90 down.
        c.drawRect(0, 0, w / 2, h / 2, p);
        p.setColor(GREEN);
        c.drawRect(w / 2, 0, w, h / 2, p);
        File f = new File(app.getCacheDir(), "p.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent i = new Intent(app, EditActivity.class).putExtra("photo", f.getPath()).putExtra("from_camera", true);
        return Robolectric.buildActivity(EditActivity.class, i).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static Bitmap shown(View v) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) v).getDrawable();
        // Null when the view shows nothing, which the frame checks rely on after no frame is
        // chosen.
        return d == null ? null : d.getBitmap();
    }

    static int px(Bitmap b, double x, double y) {
        // Takes the pixel at fractions of the size; for example, (.25, .25) of a 120x180 bitmap is
        // pixel (30, 45).
        return b.getPixel((int) (x * b.getWidth()), (int) (y * b.getHeight()));
    }

    static void assertPhoto(Bitmap b) {
        // Each point lies in the middle of its region and is given as a fraction, so the checks
        // hold at any size the photo is scaled to.
        assertEquals(RED, px(b, .25, .25));
        assertEquals(GREEN, px(b, .75, .25));
        assertEquals(BLUE, px(b, .5, .75));
    }

    static RecyclerView list(EditActivity a, int button) throws Exception {
        click(a.findViewById(button));
        return filled(a.findViewById(R.id.recycler_view));
    }

    static RecyclerView filled(RecyclerView rv) throws Exception {
        // the filter list is filled by a background thread
        for (int i = 0; i < 300 && rv.getChildCount() == 0; i++) {
            // Waits up to 300 rounds of a 10 ms sleep plus looper time, until the list lays out a
            // child.
            Thread.sleep(10);
            idle();
        }
        idle();
        return rv;
    }

    static void tap(RecyclerView rv, int i) {
        // The view holder exists only for positions the list has laid out; for any other position
        // this throws a NullPointerException.
        click(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    static Dialog sheet(EditActivity a, int button) {
        click(a.findViewById(button));
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks and lets the main looper run (ButterKnife's buttons ignore clicks until then). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    int rows() {
        // Counts the rows of the media store's external images table, used to tell whether leaving
        // the editor saved a picture.
        return app.getContentResolver().query(EXTERNAL_CONTENT_URI, null, null, null, null).getCount();
    }

    @Test
    public void opensPhotoSampledToScreen() throws Exception {
        EditActivity a = start(1400, 1000);
        Bitmap b = shown(a.photo);
        // The 1400x1000 photo is shown at half size, 700x500.
        assertEquals(700, b.getWidth());
        assertEquals(500, b.getHeight());
        assertPhoto(b);
        // bg_my_photo fills later, so this waits up to 100 rounds of 10 ms.
        for (int i = 0; i < 100 && a.bg_my_photo.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(a.bg_my_photo.getDrawable());
        Intent i = new Intent(app, EditActivity.class).putExtra("photo", app.getCacheDir() + "/missing.png");
        ActivityController<EditActivity> c = Robolectric.buildActivity(EditActivity.class, i).setup();
        // A photo path that does not exist makes the editor finish during setup.
        assertTrue(c.get().isFinishing());
        c.destroy();
    }

    @Test
    public void filters() throws Exception {
        EditActivity a = start(120, 180);
        // A mutable copy of the unfiltered photo, kept to compare later taps against.
        Bitmap photo = shown(a.photo).copy(Bitmap.Config.ARGB_8888, true);
        click(a.findViewById(R.id.filtrs));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        RecyclerView.Adapter ad = rv.getAdapter();
        Thread.sleep(300);
        assertEquals(0, ad.getItemCount()); // the thread's list is handed over on the main thread
        filled(rv);
        assertEquals(17, ad.getItemCount());
        Bitmap face = BitmapFactory.decodeStream(app.getAssets().open("face.jpg"));
        List<Filter> presets = FilterPresets.createAllPresets(a);
        Bitmap[] t = new Bitmap[17];
        for (int i = 0; i < 17; i++) {
            // Binds each position into a fresh view holder, so items off screen are checked as
            // well.
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, 0);
            ad.bindViewHolder(h, i);
            t[i] = shown(h.itemView);
            // Thumbnail 0 is face.jpg unchanged, and thumbnail i applies preset i - 1 to a mutable
            // copy of it.
            Bitmap want = i == 0 ? face : presets.get(i - 1).processFilter(face.copy(face.getConfig(), true));
            assertTrue("thumbnail " + i, want.sameAs(t[i]));
            for (int j = 0; j < i; j++) {
                // Every pair of thumbnails must differ by more than 2 on diff's mean channel
                // scale.
                assertTrue(i + " like " + j, diff(t[i], t[j]) > 2);
            }
        }
        tap(rv, 2);
        assertFalse(photo.sameAs(shown(a.photo)));
        tap(rv, 5);
        // Item 5 gives preset 4 applied to the unfiltered photo, so a new filter replaces the one
        // chosen before rather than adding to it.
        assertTrue(presets.get(4).processFilter(photo.copy(photo.getConfig(), true)).sameAs(shown(a.photo)));
        tap(rv, 0);
        assertTrue(photo.sameAs(shown(a.photo)));
    }

    /** Mean difference of the colour channels, 0 to 255. */
    static double diff(Bitmap a, Bitmap b) {
        long sum = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                // Shifts 0, 8 and 16 take blue, green and red; alpha is left out.
                for (int s = 0; s < 24; s += 8) {
                    sum += Math.abs((p >> s & 255) - (q >> s & 255));
                }
            }
        }
        // b must be at least as large as a. For example, two 1x1 pictures that differ by 30 in one
        // channel give 30 / 3 = 10.
        return sum / (3.0 * a.getWidth() * a.getHeight());
    }

    @Test
    public void frames() throws Exception {
        EditActivity a = start(120, 180);
        RecyclerView rv = list(a, R.id.frame);
        assertEquals(EditorResources.FRAMES.length, rv.getAdapter().getItemCount());
        tap(rv, 1);
        Bitmap f = shown(a.frameExample);
        // The frame is scaled to the 120x180 photo.
        assertEquals(120, f.getWidth());
        assertEquals(180, f.getHeight());
        // The frame is opaque at the left edge and clear in the middle, where the photo shows
        // through.
        assertEquals(255, Color.alpha(px(f, .01, .5)));
        assertEquals(0, Color.alpha(px(f, .5, .5)));
        tap(rv, 0);
        // Item 0 removes the frame.
        assertNull(shown(a.frameExample));
    }

    @Test
    public void crop() throws Exception {
        EditActivity a = start(120, 180);
        // A frame is chosen first, so the crop can be checked to resize it too.
        tap(list(a, R.id.frame), 1);
        a.onBackPressed();
        click(a.findViewById(R.id.edit));
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("cropFragment"));
        View v = a.findViewById(R.id.cropImageView);
        // drags the crop window's bottom edge up to the middle of the photo
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() - 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        click(a.findViewById(R.id.roundImageButton));
        click(a.findViewById(R.id.cropImageButton));
        // the top half turned by -90 degrees: green above red
        for (Bitmap b : new Bitmap[] {a.workingBitmap, shown(a.photo)}) {
            // Cropping to the top half leaves 120x90, and the turn swaps the sides to 90x120.
            assertEquals(90, b.getWidth());
            assertEquals(120, b.getHeight());
            assertEquals(GREEN, px(b, .5, .25));
            assertEquals(RED, px(b, .5, .75));
        }
        assertEquals(90, shown(a.frameExample).getWidth());
        // The crop screen closes once the crop is applied.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("cropFragment"));
    }

    @Test
    public void save() throws Exception {
        EditActivity a = start(120, 180);
        a.onFilterSelected(FilterPresets.createAdele(a));
        a.onFrameSelected(new FrameToBitmap(null, R.drawable.frame1, false));
        Bitmap want = shown(a.photo).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(want).drawBitmap(shown(a.frameExample), 0, 0, null);
        click(a.findViewById(R.id.save));
        // Without the storage permission, the save button only asks for it, with request code 2,
        // and opens no sheet.
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Editor");
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile()); // a file in the folder's place: the save fails
        click(sheet(a, R.id.save).findViewById(R.id.saveDialog));
        TextView snack = a.findViewById(id.snackbar_text);
        assertEquals(a.getString(R.string.unable_to_save_image), snack.getText().toString());
        dir.delete();
        Dialog d = sheet(a, R.id.save);
        assertEquals(a.getString(R.string.czy_chcesz_zapisac_zmiany), ((TextView) d.findViewById(R.id.textDialog)).getText().toString());
        View progress = a.findViewById(R.id.progressbar);
        // The progress bar is visible before the confirmation and invisible after the save has
        // run.
        assertEquals(View.VISIBLE, progress.getVisibility());
        click(d.findViewById(R.id.saveDialog));
        assertEquals(View.INVISIBLE, progress.getVisibility());
        snack = a.findViewById(id.snackbar_text);
        assertEquals(a.getString(R.string.image_saved_to_gallery), snack.getText().toString());
        // The snackbar's action opens the saved picture with a view intent that carries its URI.
        a.findViewById(id.snackbar_action).performClick();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        BitmapFactory.Options o = new BitmapFactory.Options();
        // the photo as shown: filtered, the frame over it
        assertTrue(want.sameAs(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(i.getData()), null, o)));
        // The picture is saved as PNG, so the sameAs comparison can be exact.
        assertEquals("image/png", o.outMimeType);
        Cursor c = app.getContentResolver().query(i.getData(), new String[] {"_data"}, null, null, null);
        assertTrue(c.moveToFirst());
        // The media store's _data column places the file in Pictures/Editor.
        assertEquals(dir, new File(c.getString(0)).getParentFile());
    }

    @Test
    public void share() throws Exception {
        EditActivity a = start(120, 180);
        click(a.findViewById(R.id.share));
        // Share asks for the storage permission with the same request code 2 as save.
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Pictures must be gone before a link can take its name, and File.delete removes a folder
        // only when it is empty.
        pictures.delete();
        // Drops the recorded permission request, so the check below sees only what sharing starts.
        shadowOf(app).clearNextStartedActivities();
        Files.createSymbolicLink(pictures.toPath(), Paths.get("/proc")); // a folder that takes no files
        click(sheet(a, R.id.share).findViewById(R.id.other));
        // With the picture not written, sharing starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        pictures.delete();
        click(sheet(a, R.id.share).findViewById(R.id.other));
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // The chooser wraps the send intent, whose stream URI has the app's FileProvider
        // authority.
        Uri u = ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("pl.weldevo.photoeditor.kittycor.provider", u.getAuthority());
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap b = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(u), null, o);
        assertEquals("image/jpeg", o.outMimeType);
        // JPEG is lossy, so the shared picture only needs to be near the shown photo.
        assertTrue(diff(b, shown(a.photo)) < 3);
    }

    @Test
    public void discard() throws Exception {
        EditActivity a = start(120, 180);
        a.onFilterSelected(FilterPresets.createAdele(a));
        a.onFrameSelected(new FrameToBitmap(null, R.drawable.frame1, false));
        // The cancel sheet's cancelDialog button closes the sheet and keeps the changes.
        click(sheet(a, R.id.cancel).findViewById(R.id.cancelDialog));
        assertNotNull(a.imageFilter);
        Dialog d = sheet(a, R.id.cancel);
        assertEquals(a.getString(R.string.usun_wszystkie_warstwy), ((TextView) d.findViewById(R.id.textDialog)).getText().toString());
        // Its saveDialog button confirms the discard, dropping the filter and the frame and
        // restoring the original photo in both the view and workingBitmap.
        click(d.findViewById(R.id.saveDialog));
        assertNull(a.imageFilter);
        assertNull(shown(a.frameExample));
        assertPhoto(shown(a.photo));
        assertPhoto(a.workingBitmap);
    }

    @Test
    public void back() throws Exception {
        EditActivity a = start(120, 180);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        a = start(120, 180);
        list(a, R.id.frame);
        // The first back closes only the frame list.
        a.onBackPressed();
        idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("frameList"));
        // Once the list has been opened, back asks for the storage permission and the editor stays
        // open.
        a.onBackPressed();
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        assertFalse(a.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, back shows the sheet, and cancelDialog leaves without
        // saving, so no media row is added.
        a.onBackPressed();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancelDialog));
        assertTrue(a.isFinishing());
        assertEquals(0, rows());
        a = start(120, 180);
        // The permission granted to the application still holds for this new activity, so two
        // backs reach the sheet. Its saveDialog button saves one picture and leaves.
        list(a, R.id.frame);
        a.onBackPressed();
        a.onBackPressed();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.saveDialog));
        assertTrue(a.isFinishing());
        assertEquals(1, rows());
    }
}
