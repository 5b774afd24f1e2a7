/*
 * Tests AdmobManager under Robolectric against a real clock. It checks how long showAndLaunch
 * waits before starting the next activity when an ad is loaded, when the load failed, when no ad
 * comes and while paused. It also checks the paths that start the next activity at once, and what
 * showInterstitialAd reports. Each launch uses a new activity, so intents started by earlier
 * launches don't count.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobManagerTest {
    private final Intent next = new Intent("next");
    private Activity act;
    private ConnectivityManager cm;
    private NetworkInfo net;
    private long start;

    @Before
    public void setUp() throws Exception {
        // The interstitial is static and outlives a test in the same JVM, so it is cleared before
        // each test.
        Field f = AdmobManager.class.getDeclaredField("interstitial");
        f.setAccessible(true);
        f.set(null, null); // a new process has none yet
        act = Robolectric.buildActivity(Activity.class).setup().get();
        cm = act.getSystemService(ConnectivityManager.class);
        // Kept so a test can go offline by setting null and then come back with this same network.
        net = cm.getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        // Settings are held statically, so test mode set by one test would leak into the next
        // without this reset.
        AdSettings.initialize(new AdSettingsBuilder());
    }

    private AdmobManager launch() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        AdmobManager m = AdmobManager.create("banner", "interstitial", act);
        start = System.currentTimeMillis();
        m.showAndLaunch(next);
        return m;
    }

    // Real ms from the launch request to the next activity's start (the waits use the clock), or -1
    private long launchedAfter(long max) throws InterruptedException {
        // Each round idles 100 ms of looper time and then sleeps 20 ms, so the result is only as
        // fine as one round. A result of -1 means nothing started within max.
        while (System.currentTimeMillis() - start < max) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (shadowOf(act).getNextStartedActivity() != null) return System.currentTimeMillis() - start;
            Thread.sleep(20);
        }
        return -1;
    }

    @Test
    public void launchShowsLoadedAdAfterGraceOnce() throws Exception {
        AdmobManager m = launch();
        long t = launchedAfter(9000);
        assertTrue(t + " ms", t >= 2000 && t < 7000);
        // The splash finishes itself. A second request on the same manager, made offline, starts
        // nothing straight away.
        assertTrue(act.isFinishing());
        shadowOf(cm).setActiveNetworkInfo(null);
        m.showAndLaunch(next);
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void launchWaitsForAdWithinLimits() throws Exception {
        launch();
        shadowOf(cm).setActiveNetworkInfo(null);
        long t = launchedAfter(9000); // the load failed offline: grace time only
        assertTrue(t + " ms", t >= 2000 && t < 7000);
        shadowOf(cm).setActiveNetworkInfo(net);
        launch();
        // The network is off for one idle only, so the load fails but the network is back for the
        // wait, which then runs to its full limit.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(net);
        t = launchedAfter(9000); // online again, no ad: the maximum wait
        assertTrue(t + " ms", t >= 7000);
        AdmobManager m = launch();
        m.pause();
        // While paused past the 2000 ms grace time, nothing starts; the launch goes through only
        // after resume.
        assertEquals(-1, launchedAfter(2500));
        m.resume();
        assertTrue(launchedAfter(9000) > 0);
    }

    @Test
    public void handsStraightOnWithoutAds() {
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        // Offline or in test mode, the next activity starts with no idling. A disabled manager
        // reports false and launches even with test mode off.
        assertNotNull(shadowOf(act).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(net);
        AdSettings.setTestMode(true);
        launch();
        assertNotNull(shadowOf(act).getNextStartedActivity());
        List<Boolean> r = new ArrayList<>();
        AdmobManager d = AdmobManager.createDisabled(act);
        d.showInterstitialAd(r::add);
        assertEquals(Arrays.asList(false), r);
        AdSettings.setTestMode(false);
        d.showAndLaunch(next);
        assertNotNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void showInterstitialAdShowsLoadedAdEachTime() {
        List<Boolean> r = new ArrayList<>();
        AdmobManager m = AdmobManager.create("banner", "interstitial", act);
        for (int i = 0; i < 5; i++) {
            m.showInterstitialAd(r::add);
            // Idling lets the load started by each call finish before the next call.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // created, loading, shown, loading again, shown again: no frequency limit
        assertEquals(Arrays.asList(false, false, true, false, true), r);
    }
}
