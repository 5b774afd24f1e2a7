package pl.weldevo.photoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.weldevo.photoeditor.splashactivity.SplashActivity;

/**
 * Starts the app as Android does from its manifest's launcher entry (not a test): the manifest's
 * providers, then the splash, which hands over to the main screen. Each screen is saved as a PNG
 * into target/screens/. The promo service's address comes from -Dpromo.base.url.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Registered before the splash is built, as the launcher brings up the manifest's
        // providers before any screen.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ends when a screen starts nothing within its wait; each started intent becomes the next
        // screen.
        for (int screen = 1; activity != null; screen++) {
            Intent next = null;
            // At most 100 rounds per screen: about 10 s of looper time and 2 s of real time.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20); // replies from the network arrive on other threads
                next = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            // Saved after the wait, so the picture shows the screen as it stood at handover or at
            // timeout.
            save(activity.getWindow().getDecorView(), screen + "-" + activity.getClass().getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), screen + "-" + activity.getClass().getSimpleName() + "-dialog");
            }
            // The intent is passed on so the next screen gets its extras.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(View view, String name) throws IOException {
        // Uses the laid-out size; a view with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
