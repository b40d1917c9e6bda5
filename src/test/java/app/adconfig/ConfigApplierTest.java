/*
 * Checks that the config load App.onCreate starts stores server settings in the ad_config and
 * ad_cache preferences. Also checks that, with the server down, a new load writes nothing and
 * never calls back.
 */
package app.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import appserver.AppServer;
import testing.Async;

@RunWith(RobolectricTestRunner.class)
public class ConfigApplierTest {
    @BeforeClass
    public static void startServer() throws IOException {
        AppServer.start(AppServer.DATA);
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // App.onCreate has started loadConfig: waits until both of its answers are applied.
    private static void awaitAppStart() {
        Async.await(() -> prefs("ad_cache").contains("fallbackCacheExpire") && prefs("ad_config").contains("unitSettings"));
    }

    @Test
    public void appStartStoresServerSettings() {
        awaitAppStart();
        // Defaults of 0 and empty make a missing key fail; the expected values are those
        // AppServer.DATA serves.
        assertEquals(86400, prefs("ad_config").getInt("installProtectDuration", 0));
        assertEquals(4, prefs("ad_cache").getInt("fallbackCacheSize", 0));
        assertEquals(1800, prefs("ad_cache").getInt("cacheExpire", 0));
        assertTrue(prefs("ad_config").getString("unitSettings", "").contains("\"unit_id\":\"alpha-unit-1\""));
    }

    @Test
    public void serverDownAppliesNothing() throws IOException {
        awaitAppStart();
        // Waiting for app start first keeps its writes from landing after the clear; commit clears
        // synchronously.
        prefs("ad_config").edit().clear().commit();
        prefs("ad_cache").edit().clear().commit();
        AppServer.stop();
        try {
            boolean[] ran = {false};
            new ConfigApplier().loadConfig(RuntimeEnvironment.getApplication(), () -> ran[0] = true);
            // Gives the failing load 500 ms before checking that its callback never ran and both
            // files stay empty.
            Async.idleFor(500);
            assertFalse(ran[0]);
            assertTrue(prefs("ad_config").getAll().isEmpty());
            assertTrue(prefs("ad_cache").getAll().isEmpty());
        } finally {
            // Restarted in finally, so later tests find the server even if an assertion fails.
            AppServer.start(AppServer.DATA);
        }
    }
}
