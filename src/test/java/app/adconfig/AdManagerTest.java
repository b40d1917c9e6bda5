/*
 * Robolectric tests that load ads through AdManager against a local AppServer, started once per
 * class with DATA. Each test starts with server config applied. load registers an Answer and
 * blocks until either ads or an error code arrives.
 */
package app.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import appserver.AppServer;
import model.CachedAd;
import testing.Async;
import thirdparty.audit.user.check.api.AuditUserChecker;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String PLACEMENT = "XnwAWl8B";
    /**
     * Boxed so that assertEquals compares it with Answer.code as objects; expected for
     * switched-off, empty or unusable configs and for audit users.
     */
    private static final Integer OFF = Integer.MIN_VALUE;
    private Activity activity;

    static class Answer implements AdCallback.Listener {
        List<CachedAd> ads;
        /**
         * Both fields stay null until a callback fires, and load waits on exactly that.
         */
        Integer code;

        @Override
        public void onAdsLoaded(List<CachedAd> ads) {
            this.ads = ads;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        AppServer.start(AppServer.DATA);
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] applied = {false};
        new ConfigApplier().loadConfig(activity.getApplication(), () -> applied[0] = true);
        // Blocks until ConfigApplier calls back, so every test starts with the server's config
        // applied.
        Async.await(() -> applied[0]);
    }

    private Answer load(AdManager manager, String placementId) {
        Answer answer = new Answer();
        manager.setListener(answer);
        // 300 and 200 sit where PopupManager passes the screen width and height.
        manager.loadAd(activity, placementId, 1, 300, 200);
        Async.await(() -> answer.ads != null || answer.code != null);
        return answer;
    }

    @Test
    public void deliversFirstAdOfEachUnitInConfigOrder() {
        List<CachedAd> ads = load(new AdManager(), PLACEMENT).ads;
        // Expects one ad per unit: beta's unit with platform 2 first, alpha's with platform 1
        // second, and the placement's config JSON stored.
        assertEquals(2, ads.size());
        assertEquals("beta-unit-1", ads.get(0).unitId);
        assertEquals(2, ads.get(0).platform);
        assertEquals("alpha-unit-1", ads.get(1).unitId);
        assertEquals(1, ads.get(1).platform);
        assertNotNull(StoreProvider.get(activity).getPlacementStore().getConfigJson(PLACEMENT));
    }

    @Test
    public void errorPaths() throws IOException {
        AdManager manager = new AdManager();
        // A placement the server lacks answers with code 404.
        assertEquals(Integer.valueOf(404), load(manager, "unknown").code);

        load(manager, PLACEMENT);
        AppServer.stop();
        try {
            // With the server stopped, a placement that was loaded once still yields both ads;
            // finally restarts the server for later tests.
            assertEquals(2, load(manager, PLACEMENT).ads.size());
        } finally {
            AppServer.start(AppServer.DATA);
        }

        PlacementStore store = StoreProvider.get(activity).getPlacementStore();
        // Configs saved straight into the store skip the server: status 0, no groups, and a group
        // without config all answer OFF.
        store.saveConfigJson("off", "{\"status\":0,\"groups\":[{}],\"unitIds\":[0]}");
        store.saveConfigJson("empty", "{\"status\":1,\"groups\":[],\"unitIds\":[0]}");
        assertEquals(OFF, load(manager, "off").code);
        assertEquals(OFF, load(manager, "empty").code);
        store.saveConfigJson("none", "{\"status\":1,\"groups\":[{\"platform\":\"alpha\"}],\"unitIds\":[0]}");
        assertEquals(OFF, load(manager, "none").code);

        AuditUserChecker.getInstance().setAuditUser(activity, true);
        // An audit user gets OFF even for a working placement.
        assertEquals(OFF, load(manager, PLACEMENT).code);
    }

    @Test
    public void unitsWithoutAdsKeepTheirPlaceAndTheOthersAreDelivered() {
        // Three groups: alpha with no config, alpha with ad_count 0, and beta with ad_count 1;
        // only beta's ad is expected.
        StoreProvider.get(activity).getPlacementStore().saveConfigJson("mixed", "{\"status\":1,\"groups\":["
                + "{\"platform\":\"alpha\"},"
                + "{\"platform\":\"alpha\",\"config\":{\"ad_count\":0,\"unit_id\":\"alpha-unit-1\"}},"
                + "{\"platform\":\"beta\",\"config\":{\"ad_count\":1,\"unit_id\":\"beta-unit-1\"}}],"
                + "\"unitIds\":[2]}");
        List<CachedAd> ads = load(new AdManager(), "mixed").ads;
        assertEquals(1, ads.size());
        assertEquals("beta-unit-1", ads.get(0).unitId);
    }

    @Test
    public void releaseFreesUnitsOnlyForLastHolder() {
        AdManager manager = new AdManager();
        manager.incrementOpenCount();
        String title = load(manager, PLACEMENT).ads.get(0).title;
        // After incrementOpenCount, the first release returns false and keeps the ads, so the next
        // load shows the same title.
        assertFalse(manager.release(activity));
        assertEquals(title, load(manager, PLACEMENT).ads.get(0).title);
        assertTrue(manager.release(activity));
        assertTrue(manager.loadedAds.isEmpty());
        // The last release returns true and empties loadedAds; a new manager then gets a different
        // first title.
        assertNotEquals(title, load(new AdManager(), PLACEMENT).ads.get(0).title);
    }
}
