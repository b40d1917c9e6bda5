/*
 * Tests RingViewModel against the local AppServer: loadRing puts a RingPermissionResult on the
 * event LiveData from the app's WRITE_SETTINGS app-op mode, and requestRing puts Loading and then
 * Success or Error on the result LiveData. Each test starts the server on the default data folder
 * and stops it afterwards. Every result value is recorded in states in arrival order, so tests
 * wait on its size to know the request finished.
 */
package framework.shared.mvvm.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;
import me.hgj.jetpackmvvm.state.ResultState;
import shared.kit.tools.common.RingData;
import shared.kit.tools.common.RingPermissionResult;
import testing.Async;

@RunWith(RobolectricTestRunner.class)
public class RingViewModelTest {
    private final RingViewModel viewModel = new RingViewModel();
    /**
     * Filled by the observer added in setUp; a request adds two entries, Loading and then its
     * outcome.
     */
    private final List<ResultState<RingData>> states = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppServer.start(AppServer.DATA);
        viewModel.getResultLiveData().observeForever(states::add);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private static void setWriteSettingsMode(Context context, int mode) {
        // Sets the mode through Robolectric's AppOpsManager shadow for this app's uid and package.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    @Test
    public void loadRingReportsWhetherTheAppMayWriteSettings() {
        Context context = RuntimeEnvironment.getApplication();
        setWriteSettingsMode(context, AppOpsManager.MODE_IGNORED);
        viewModel.loadRing(context, "ring-1");
        Async.await(() -> viewModel.getEventLiveData().getValue() != null);
        assertEquals(new RingPermissionResult(false, "ring-1"), viewModel.getEventLiveData().getValue());

        setWriteSettingsMode(context, AppOpsManager.MODE_ALLOWED);
        viewModel.loadRing(context, "ring-2");
        // The event still holds ring-1's result here, so waiting for a non-null value would pass
        // at once; waiting for the new URL does not.
        Async.await(() -> viewModel.getEventLiveData().getValue().getUrl().equals("ring-2"));
        assertTrue(viewModel.getEventLiveData().getValue().getGranted());
    }

    @Test
    public void requestRingShowsLoadingThenTheServersRings() {
        viewModel.requestRing();
        // Two entries means both Loading and the request's outcome have arrived.
        Async.await(() -> states.size() == 2);
        assertEquals(ResultState.Loading.INSTANCE, states.get(0));
        List<RingData.Ring> rings = ((ResultState.Success<RingData>) states.get(1)).getData().getList();
        assertEquals(2, rings.size());
        assertEquals("Soft Chime", rings.get(1).getName());
    }

    @Test
    public void requestRingGivesAnErrorStateOnAnErrorCodeOrNoServer() throws Exception {
        // start replaces the running server with one whose folder lacks ring/list.json, so it
        // answers code 404 with the message "not found: /ring/list", which becomes the Error
        // state's message.
        AppServer.start(new File("target/no-data"));
        viewModel.requestRing();
        Async.await(() -> states.size() == 2);
        assertEquals(new ResultState.Error("not found: /ring/list"), states.get(1));

        AppServer.stop();
        viewModel.requestRing();
        // With no server the request fails to connect; entries two and three are this second
        // request's Loading and Error.
        Async.await(() -> states.size() == 4);
        assertTrue(states.get(3) instanceof ResultState.Error);
    }
}
