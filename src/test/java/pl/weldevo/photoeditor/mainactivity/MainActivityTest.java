/*
 * Runs MainActivity under Robolectric and checks where each button leads. This covers the greeting
 * dialog, the camera and gallery paths into the editor, store pages for rating, other apps and the
 * promoted app, the about screen, and the ad banner across pause and resume. click runs the main
 * looper after each click so queued work finishes, next reads the activity Robolectric recorded as
 * started, and loaded waits for images that arrive from other threads.
 */
package pl.weldevo.photoeditor.mainactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdSettings;
import app.ads.AdSettingsBuilder;
import app.common.extras.promo.PromoStorage;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.weldevo.photoeditor.dagger.injector.MainActivityInjector;
import pl.weldevo.photoeditor.editactivity.EditActivity;
import pl.weldevo.photoeditor.kittycor.R;
import pl.weldevo.photoeditor.menufragments.AboutUsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> c;
    private MainActivity a;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
    }

    @After
    public void tearDown() {
        // AdSettings keeps its settings in static state, so defaults are restored after each test;
        // the banner test turns test mode on.
        AdSettings.initialize(new AdSettingsBuilder());
    }

    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(a.findViewById(id));
    }

    private Intent next() {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * For each view, waits up to 200 rounds of 50 ms of looper time and a 10 ms sleep; then every
     * view must show a drawable.
     */
    private void loaded(ImageView... vs) throws InterruptedException {
        for (ImageView v : vs)
            for (int i = 0; i < 200 && v.getDrawable() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        for (ImageView v : vs) assertNotNull(v.getDrawable());
    }

    private Intent edited() {
        Intent e = next();
        assertEquals(EditActivity.class.getName(), e.getComponent().getClassName());
        return e;
    }

    @Test
    public void mainScreenShowsDialogAndInjects() throws Exception {
        loaded(a.bg_my_photo);
        // The activity opens an AlertDialog on start, with the app's name and an icon.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.app_name), ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertNotNull(((ImageView) d.findViewById(android.R.id.icon)).getDrawable());
        // The negative button closes the dialog and starts nothing.
        click(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(d.isShowing());
        assertNull(next());
        // realm is private, so reflection reads it from the injected component.
        Field f = MainActivityInjector.class.getDeclaredField("realm");
        f.setAccessible(true);
        assertNotNull(f.get(a.component));
    }

    @Test
    public void cameraPhotoOpensEditor() throws Exception {
        click(R.id.openCamera);
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, r.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, r.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action, so it
        // is consumed before the camera checks.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        assertNull(next());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.openCamera);
        Intent cam = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        // Writes one byte to the file that EasyImage.c returns for the activity; the editor then
        // receives that path.
        File f = EasyImage.c(a);
        Files.write(f.toPath(), new byte[]{1});
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
        Intent e = edited();
        assertEquals(f.getPath(), e.getStringExtra("photo"));
        assertTrue(e.getBooleanExtra("from_camera", false));
        click(R.id.openCamera);
        cam = next();
        f = EasyImage.c(a);
        Files.write(f.toPath(), new byte[]{1});
        shadowOf(a).receiveResult(cam, Activity.RESULT_CANCELED, null);
        // A cancelled capture deletes the file and opens no editor.
        assertFalse(f.exists());
        assertNull(next());
    }

    @Test
    public void galleryPickOpensEditor() throws Exception {
        click(R.id.openGallery);
        Intent g = next();
        assertEquals(Intent.ACTION_GET_CONTENT, g.getAction());
        Uri u = Uri.parse("content://media/external/images/media/7");
        // Serves two bytes for the picked content URI.
        shadowOf(a.getContentResolver()).registerInputStream(u, new ByteArrayInputStream(new byte[]{1, 2}));
        shadowOf(a).receiveResult(g, Activity.RESULT_OK, new Intent().setData(u));
        Intent e = edited();
        // The editor gets a file path, not the URI: the stream's bytes are copied into that file.
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(new File(e.getStringExtra("photo")).toPath()));
        assertFalse(e.getBooleanExtra("from_camera", true));
    }

    @Test
    public void rateUsOpensStorePage() {
        String store = "market://details?id=" + a.getPackageName();
        // The dialog's positive button opens the same store page as the rate button.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(store, next().getDataString());
        click(R.id.rateUs);
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(store, i.getDataString());
        // With checkActivities on, an intent that no installed activity resolves fails to start,
        // so a toast is shown instead.
        shadowOf(a.getApplication()).checkActivities(true);
        click(R.id.rateUs);
        assertEquals(a.getString(R.string.msg_browser_not_found_weldevo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsOpensAndBackCloses() {
        click(R.id.aboutUs);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("aboutUs");
        assertTrue(f instanceof AboutUsFragment);
        // The about fragment sits in the container R.id.frame.
        assertEquals(R.id.frame, ((View) f.getView().getParent()).getId());
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("aboutUs"));
    }

    @Test
    public void moreAppsIconsOpenTheirStorePages() throws Exception {
        click(R.id.moreApps);
        View v = a.getSupportFragmentManager().findFragmentByTag("moreApps").getView();
        int[] ids = {R.id.ads1, R.id.ads2, R.id.ads3, R.id.ads4, R.id.ads5, R.id.ads6, R.id.ads7, R.id.ads8};
        for (int i = 0; i < 8; i++) {
            ImageView icon = v.findViewById(ids[i]);
            loaded(icon);
            click(icon);
            // Icon i opens the store page of com.example.app followed by i + 1.
            assertEquals("market://details?id=com.example.app" + (i + 1), next().getDataString());
        }
    }

    @Test
    public void bannerShowsOnResumeUnlessTestMode() {
        RelativeLayout b = a.findViewById(R.id.adView);
        // The banner's height is set from the ad size, and the AdView is its first child.
        assertEquals(AdSize.k.a(a), b.getLayoutParams().height);
        assertTrue(b.getChildAt(0) instanceof AdView);
        // Pausing removes the AdView, and resuming adds it again.
        c.pause();
        assertEquals(0, b.getChildCount());
        c.resume();
        assertTrue(b.getChildAt(0) instanceof AdView);
        AdSettings.setTestMode(true);
        // A new activity built in test mode keeps the banner 1 px high and empty.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        b = a.findViewById(R.id.adView);
        assertEquals(1, b.getLayoutParams().height);
        assertEquals(0, b.getChildCount());
    }

    @Test
    public void promoIconOpensPromotedApp() throws Exception {
        PromoStorage p = new PromoStorage();
        // The promo's package and graphic are stored before a new activity is built, and that
        // activity shows the promo icon.
        p.savePackageName("com.example.promo", a);
        p.saveGraphic("file:///android_asset/com.example.app1.png", a);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.adsOne1.getVisibility());
        loaded(a.adsOne1);
        click(a.adsOne1);
        // The icon's click opens the store page of the stored package.
        assertEquals("market://details?id=com.example.promo", next().getDataString());
    }
}
