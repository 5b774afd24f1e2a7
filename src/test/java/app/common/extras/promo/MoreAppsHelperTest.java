/*
 * Checks when setupMenuIcon shows the menu icon. It stays gone until both a package name and a
 * graphic are stored, hides in test mode, and hides when the stored package is this app's own.
 */
package app.common.extras.promo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdSettings;
import app.ads.AdSettingsBuilder;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsHelperTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        AdSettings.initialize(new AdSettingsBuilder());
    }

    private int icon() {
        // A fresh view on each call, so the visibility read back comes only from this setup.
        ImageView v = new ImageView(a);
        MoreAppsHelper.setupMenuIcon(v, a);
        return v.getVisibility();
    }

    @Test
    public void menuIconHides() {
        PromoStorage p = new PromoStorage();
        assertEquals(View.GONE, icon());
        // Values go to the default preferences and stay there between calls within the test.
        p.savePackageName("com.example.promo", a);
        assertEquals(View.GONE, icon());
        p.saveGraphic("file:///android_asset/com.example.app1.png", a);
        assertEquals(View.VISIBLE, icon());
        AdSettings.setTestMode(true);
        assertEquals(View.GONE, icon());
        AdSettings.setTestMode(false);
        p.savePackageName(a.getPackageName(), a);
        assertEquals(View.GONE, icon());
    }
}
