/*
 * Robolectric tests drive MainActivity through its lifecycle against the local AppServer and check
 * its layout, the foreground flag in StateSync, the privacy consent dialog, the popup ad for the
 * start placement, the exit confirmation on back, and the session holder in SessionManager. The
 * server is started before the class and again after every test, because several tests stop it to
 * see what the activity does without answers. Dialog checks read ShadowDialog's list of shown
 * dialogs, so helpers take its size before acting and wait for it to grow. Waiting goes through
 * Async, which idles the main looper until a condition holds or five seconds pass.
 */
package features.home.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.androidpaper.projects.imagine.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import appserver.AppServer;
import infra.support.runtime.StateSync;
import popup.PopupManager;
import prefs.AppPreferences;
import session.remote.manager.SessionManager;
import testing.Async;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Up before the app starts, and again after a test that stops it. */
    @BeforeClass
    public static void startServer() throws Exception {
        // AppServer.start stops any running server first, so calling it while one is up just
        // replaces it on the same port.
        AppServer.start(AppServer.DATA);
    }

    @After
    public void restartServer() throws Exception {
        // Tests such as privacyDialogShowsUntilAgreed end with the server stopped, and the next
        // test's popup needs it running again.
        startServer();
    }

    /**
     * True once at least one line was logged under the tag; the OooO00o stub logs under its own
     * name when its method runs.
     */
    private static boolean logged(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    /** Launches with consent given and waits for the placement's popup. */
    private static AlertDialog launchWithPopup(ActivityController<MainActivity> controller) {
        AppPreferences.setPrivacyAccepted(true);
        // The count is taken before setup so the wait below needs a dialog newer than any shown
        // earlier in the same test, such as a second launch in
        // backConfirmsExitUnlessACallbackTakesIt.
        int shown = ShadowDialog.getShownDialogs().size();
        controller.setup();
        // The popup appears only after the server answer and the ad load are posted back to the
        // main looper, which Async.await keeps idling.
        Async.await(() -> ShadowDialog.getShownDialogs().size() > shown);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * which is an AlertDialog button constant; the latest dialog must be the exit confirmation
     * that onBackPressed just showed.
     */
    private static void clickExitButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs what the click posted, such as finishing, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheMainLayoutAndTracksTheForeground() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildCount());
        // Only create has run, so the activity is not yet in the foreground.
        assertFalse(StateSync.getInstance().foreground);
        controller.start().resume();
        assertTrue(StateSync.getInstance().foreground);
        controller.pause().stop();
        assertFalse(StateSync.getInstance().foreground);
    }

    @Test
    public void privacyDialogShowsUntilAgreed() {
        // With no server, agreeing to consent cannot bring a popup, so the dialog counts below
        // change only through the privacy dialog.
        AppServer.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.ssrlfcTvPrivacyCancel).performClick();
        assertFalse(AppPreferences.isPrivacyAccepted());

        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The earlier cancel left consent unset, so the second launch showed the privacy dialog
        // again: two in total.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        dialog.findViewById(R.id.ssrlfcTvPrivacyAgree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppPreferences.isPrivacyAccepted());
        assertEquals("event 100107", ShadowLog.getLogsForTag("EventLogger").get(0).msg);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Consent is now stored, so a third launch shows no dialog and the count stays at two.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void popupAdActsOnDismissOnlyWhenNotResumed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AlertDialog popup = launchWithPopup(controller);
        assertTrue(shadowOf(popup).getMessage().toString().startsWith("Ad "));
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissed while the activity is still resumed, the popup leaves OooO00o untouched.
        assertFalse(logged("OooO00o"));

        controller = Robolectric.buildActivity(MainActivity.class);
        popup = launchWithPopup(controller);
        controller.pause();
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissed after pause, the popup does call OooO00o, whose stub logs under that tag.
        assertTrue(logged("OooO00o"));
    }

    @Test
    public void unknownPlacementOrNoServerShowsNoPopup() throws Exception {
        AppServer.stop();
        AppPreferences.setPrivacyAccepted(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Keeps the looper running for 300 ms so that a late answer would have shown a dialog
        // before the count is checked.
        Async.idleFor(300);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        launchWithPopup(controller);
        PopupManager.getInstance().load(controller.get(), "unknown");
        Async.idleFor(300);
        // The count is cumulative for this test, so one means only the start placement's popup
        // appeared and the unknown placement added nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backConfirmsExitUnlessACallbackTakesIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Kept to show below that a launch after finishing gets a newly made ad, whose message
        // differs.
        String firstAd = shadowOf(launchWithPopup(controller)).getMessage().toString();
        MainActivity activity = controller.get();
        activity.onBackPressed();
        // Negative dismisses the confirmation and keeps the activity running.
        clickExitButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        clickExitButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // The released unit loads anew rather than answering its cached ad.
        assertNotEquals(firstAd, shadowOf(launchWithPopup(Robolectric.buildActivity(MainActivity.class))).getMessage().toString());

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        boolean[] taken = {false};
        // An enabled callback on the dispatcher should take back presses ahead of the activity's
        // own exit confirmation.
        controller.get().getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                taken[0] = true;
            }
        });
        int shown = ShadowDialog.getShownDialogs().size();
        controller.get().onBackPressed();
        assertTrue(taken[0]);
        // The callback took the press, so no exit confirmation was added.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void sessionIsHeldFromCreateToDestroy() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // create alone is enough for the activity to become the session holder.
        assertSame(controller.get(), SessionManager.getInstance().holder);
        controller.destroy();
        assertNull(SessionManager.getInstance().holder);
    }
}
