/*
 * Runs SplashActivity under Robolectric against a local HTTP server that answers every path with
 * one fixed promo JSON, and checks that it opens MainActivity. setUp points the promo base URL at
 * that server, clears the static interstitial through reflection and makes RxJava's io scheduler
 * run work on the calling thread; tearDown undoes the scheduler and ad settings so each test
 * starts from the same process-wide state.
 */
package pl.weldevo.photoeditor.splashactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdSettings;
import app.ads.AdSettingsBuilder;
import app.ads.AdmobManager;
import app.common.extras.promo.PromoStorage;
import pl.weldevo.photoeditor.mainactivity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;

    /**
     * Subclass whose isTestMode answers true, used to reach the test-mode path.
     */
    public static class TestModeSplash extends SplashActivity {
        @Override
        public boolean isTestMode() {
            return true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the chosen one is read back when the base URL
        // is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] b = "{\"promoteAppPackageName\":\"com.example.p\",\"promoteAppGraphic\":\"p.png\"}".getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        Field i = AdmobManager.class.getDeclaredField("interstitial");
        i.setAccessible(true);
        i.set(null, null); // a new process has none yet
        Field f = Class.forName("app.common.extras.promo.AppConstants").getDeclaredField("promoBaseUrl");
        f.setAccessible(true);
        f.set(null, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Trampoline runs io-scheduled work at once on the subscribing thread, so the promo
        // request needs no background thread to finish.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
        // Restores default ad settings, since TestModeSplash turns test mode on and that static
        // state would otherwise carry into the next test.
        AdSettings.initialize(new AdSettingsBuilder());
    }

    @Test
    public void startOpensMainScreen() throws Exception {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(AdSettings.isTestMode());
        Intent next = null;
        // Polls up to 10 s of real time, advancing the main looper 100 ms per pass, until a
        // started activity is recorded; if none appears, next stays null and the next line fails
        // with a NullPointerException.
        for (long t = System.currentTimeMillis(); next == null && System.currentTimeMillis() - t < 10000; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNotNull(a.logo.getDrawable());
        assertNotNull(a.backgroundImages.getDrawable());
        assertEquals("com.example.p", new PromoStorage().getPackageName(a));
    }

    @Test
    public void testModeSetAfterSettingsLaunchesAtOnce() {
        TestModeSplash a = Robolectric.buildActivity(TestModeSplash.class).setup().get();
        assertTrue(AdSettings.isTestMode());
        // No looper idling here: the start is expected to be recorded by setup alone.
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }
}
