/*
 * Tests PromoChecker against a local HTTP server that answers the promo endpoint with the status
 * and body set by check. promoBaseUrl points at that server and Rx io work runs on the calling
 * thread. As a result, each checkPromo has finished, and has stored its result or not, by the time
 * check returns.
 */
package app.common.extras.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromoCheckerTest {
    private static final String A = "{\"promoteAppPackageName\":\"com.example.a\",\"promoteAppGraphic\":\"a.png\"}";
    private final Context c = RuntimeEnvironment.getApplication();
    private final PromoStorage p = new PromoStorage();
    private HttpServer server;
    private String query;
    private int status;
    private String body;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/apps/check-promote", x -> {
            // The query is recorded to check that the app sends its own package name.
            query = x.getRequestURI().getQuery();
            byte[] b = body.getBytes();
            x.sendResponseHeaders(status, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        AppConstants.promoBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Trampoline runs io work inline, and idling the main looper then delivers anything posted
        // to it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    private void check(int code, String json) {
        status = code;
        body = json;
        new PromoChecker(c).checkPromo();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long time() {
        // Read straight from the preferences because PromoStorage has no timestamp getter; gives 0
        // when nothing is saved.
        return PreferenceManager.getDefaultSharedPreferences(c).getLong("promo_timestamp", 0);
    }

    @Test
    public void storesPromotedApp() {
        check(200, A);
        assertEquals("package_name=" + c.getPackageName(), query);
        assertEquals("com.example.a", p.getPackageName(c));
        // The graphic is stored as the base URL followed by the returned file name.
        assertEquals(AppConstants.promoBaseUrl + "a.png", p.getGraphic(c));
        assertTrue(time() > 0);
    }

    @Test
    public void keepsStoredPromoUnlessAnotherAppComes() throws Exception {
        check(200, A);
        long t = time();
        // A rewrite after this pause would change the saved time.
        Thread.sleep(5);
        String b = "{\"promoteAppPackageName\":\"com.example.b\",\"promoteAppGraphic\":\"b.png\"}";
        // None of these changes the stored app, graphic or time: the same app with another
        // graphic, an error status, a body lacking one field, or a stopped server.
        check(200, A.replace("a.png", "b.png"));
        check(500, b);
        check(200, "{\"promoteAppGraphic\":\"b.png\"}");
        check(200, "{\"promoteAppPackageName\":\"com.example.b\"}");
        server.stop(0);
        check(200, b);
        assertEquals("com.example.a", p.getPackageName(c));
        assertEquals(AppConstants.promoBaseUrl + "a.png", p.getGraphic(c));
        assertEquals(t, time());
    }
}
