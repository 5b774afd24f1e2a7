/*
 * Checks that openStore, with tracking on, starts an intent whose data is the store URI for the
 * given package.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {

    @After
    public void tearDown() {
        // Settings are static, so tracking is reset for later tests.
        AdSettings.initialize(new AdSettingsBuilder());
    }

    @Test
    public void storeLinkFollowsTracking() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AdSettings.initialize(new AdSettingsBuilder().setTracking(true));
        AppLinks.openStore(a, "com.example.x");
        assertEquals("samsungapps://ProductDetail/com.example.x", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
