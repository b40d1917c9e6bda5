/*
 * Robolectric tests of the reward screen's playable flow: the RewardPlayableJudge gate,
 * PlayableCardView binding and click forwarding, and RewardPlayablePresenter. The presenter tests
 * cover its child presenters, back handling, bridge waiting, and the progress-driven end card and
 * timer. Each test shares one presenter context over an inflated host layout and a template marked
 * playable. tearDown puts back the static RewardPlayableConfig flags.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.RewardCallbackManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.kwai.RewardPlayableConfig;
import com.kwad.components.ad.reward.listener.RewardStateListener;
import com.kwad.components.ad.reward.playablecard.CardBindData;
import com.kwad.components.ad.reward.playablecard.PlayableCardView;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.bridge.manager.JsListenerManager;
import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.CornerViewHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardPlayableTest {
    private final RewardPresenterContext ctx = new RewardPresenterContext();
    private final PlayableController controller = ctx.playableController;
    private final AdTemplate ad = new AdTemplate();
    /**
     * info is the template's own AdInfo, so edits to it are what ctx.mAdTemplate exposes.
     */
    private final AdInfo info = ad.adInfo;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ctx.rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.ksad_reward_playable_host, null);
        ctx.mAdTemplate = ad;
        info.playable = true;
    }

    @After
    public void tearDown() {
        // These flags are static, so resetting them after each test keeps one test's mode from
        // reaching the next.
        RewardPlayableConfig.endCardMode = true;
        RewardPlayableConfig.playableForced = false;
    }

    private RewardPlayablePresenter bindAndWait() {
        RewardPlayablePresenter p = new RewardPlayablePresenter(ad);
        p.bind(ctx);
        // Idling the main looper for 100 ms runs the work bind posts with a delay;
        // rewardScreenOffersPlayableAndTakesBack sees the children go from 1 to 4 across such an
        // idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return p;
    }

    private boolean can() {
        return RewardPlayableJudge.canShowPlayable(ctx);
    }

    @Test
    public void judgeAllowsOnlyUnblockedPlayable() {
        // Playable alone is not enough; preview with allowed passes, and so does the forced flag
        // once preview is off and allowed stays on.
        assertFalse(can());
        info.previewPlayable = true;
        info.playableAllowed = true;
        assertTrue(can());
        info.previewPlayable = false;
        RewardPlayableConfig.playableForced = true;
        assertTrue(can());
        // Each condition below must veto on its own: the store-detail flag,
        // AdInfo.playableBlocked, the template's mPlayableBlocked, and a playable the controller
        // has already shown.
        ad.mXiaomiAppStoreDetailViewOpen = true;
        assertFalse(can());
        ad.mXiaomiAppStoreDetailViewOpen = false;
        info.playableBlocked = true;
        assertFalse(can());
        info.playableBlocked = false;
        ad.mPlayableBlocked = true;
        assertFalse(can());
        ad.mPlayableBlocked = false;
        controller.showDirectly();
        assertFalse(can());
    }

    @Test
    public void cardShowsAdStylesAndForwardsClicks() {
        PlayableCardView card = new PlayableCardView();
        card.initCard(ctx.rootView);
        StringBuilder calls = new StringBuilder();
        card.setListener(new PlayableCardView.PlayableCardListener() {
            public void onCardShow() { calls.append("s"); }
            public void onActionClick() { calls.append("a"); }
            public void onCardClick() { calls.append("c"); }
            public void onInstallClick() { calls.append("i"); }
        });
        info.adBaseInfo.appName = "Tiles";
        info.adBaseInfo.adDescription = "Match three";
        info.adBaseInfo.appIconUrl = "icon.png";
        info.adBaseInfo.adActionDescription = "Install";
        info.appTags = Arrays.asList("puzzle", "casual");
        info.playableStyle = 2;
        // Style 2 joins the buttons: no divider, install rounded only on the left, and action only
        // on the right.
        card.bind(new CardBindData(ad, null));
        assertEquals("Tiles", card.nameView.getText().toString());
        // KSImageLoader stores the icon url as the view's tag, so the tag stands for the loaded
        // icon.
        assertEquals("icon.png", card.iconView.getTag());
        assertEquals(2, card.mKsAppTagsView.getChildCount());
        assertEquals("Install", card.actionButton.getText().toString());
        CornerViewHelper.CornerConf install = card.installButton.getCornerConf();
        CornerViewHelper.CornerConf action = card.actionButton.getCornerConf();
        assertEquals(View.GONE, card.middleDivider.getVisibility());
        assertTrue(install.topLeft && install.bottomLeft && !install.topRight && !install.bottomRight);
        assertTrue(action.topRight && action.bottomRight && !action.topLeft && !action.bottomLeft);

        // Rebinding reuses the same CornerConf objects, so install and action show style 1
        // restoring the inner corners.
        info.playableStyle = 1;
        info.adBaseInfo.adDescription = "";
        card.bind(new CardBindData(ad, null));
        assertEquals(View.VISIBLE, card.middleDivider.getVisibility());
        assertTrue(install.topRight && action.topLeft);
        // An empty description hides both the one-line and the two-line description views.
        assertEquals(View.GONE, card.descView.getVisibility());
        assertEquals(View.GONE, card.descTwoLinesView.getVisibility());

        card.installButton.performClick();
        card.actionButton.performClick();
        card.cardRoot.performClick();
        card.show();
        assertEquals(View.VISIBLE, card.cardRoot.getVisibility());
        // Each click forwards once, in order: install, action, card, then show.
        assertEquals("iacs", calls.toString());
    }

    @Test
    public void rewardScreenOffersPlayableAndTakesBack() {
        RewardPlayablePresenter p = new RewardPlayablePresenter(ad);
        p.bind(ctx);
        // One child exists at bind, and four after the delayed work runs.
        assertEquals(1, p.presenters.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, p.presenters.size());
        ctx.videoPlayer.notifyProgress(20000, 10000);
        // Progress plus a JS result of 1 shows the card; its install-try button then opens the
        // playable.
        new JsResultHandler(p).onJsCall("{\"result\":1}");
        View card = ctx.rootView.findViewById(R.id.ksad_reward_playable_card_root);
        assertEquals(View.VISIBLE, card.getVisibility());
        ctx.rootView.findViewById(R.id.ksad_reward_playable_install_try).performClick();
        assertTrue(controller.isPlayableShown());

        int[] resumed = {0};
        RewardStateListener screen = new RewardStateListener() {
            public void onPlayableStart() {}
            public void onPlayablePause() {}
            public void onResume() { resumed[0]++; }
        };
        RewardCallbackManager manager = RewardCallbackManager.RewardCallbackManagerHolder.getInstance();
        manager.addListener(screen);
        ctx.playableShowing = true;
        // While playableShowing is set, back is consumed and the registered listener gets onResume
        // once.
        assertTrue(p.onBackPressed());
        assertEquals(1, resumed[0]);
        ctx.ignoreBackPress = true;
        // ignoreBackPress, or no playable showing, leaves back unconsumed.
        assertFalse(p.onBackPressed());
        ctx.playableShowing = false;
        assertFalse(p.onBackPressed());
        manager.removeListener(screen);

        controller.closePlayable(null);
        // Closing the playable hides the card again.
        assertEquals(View.GONE, card.getVisibility());
        p.unbind();
    }

    @Test
    public void bindWaitsForBridgeOrReportsNonPlayable() {
        ctx.waitForBridge = true;
        RewardPlayablePresenter p = new RewardPlayablePresenter(ad);
        p.bind(ctx);
        // With waitForBridge set, the children arrive with the bridge call, without idling the
        // looper.
        JsListenerManager.Holder.getInstance().onBridgeCall("{}");
        assertEquals(4, p.presenters.size());
        p.unbind();

        info.playable = false;
        bindAndWait().unbind();
        // A non-playable template makes bind report, and the first ReportManager log line must
        // contain 10208.
        assertTrue(ShadowLog.getLogsForTag("ReportManager").get(0).msg.contains("10208"));
    }

    @Test
    public void progressThresholdsAndModes() {
        RewardPlayablePresenter p = bindAndWait();
        // Children 1 and 2 are the end-card and timer presenters.
        PlayableEndPresenter end = (PlayableEndPresenter) p.presenters.get(1);
        PlayableTimerPresenter timer = (PlayableTimerPresenter) p.presenters.get(2);
        new JsResultHandler(p).onJsCall("{\"result\":0}");
        ctx.videoPlayer.notifyProgress(30000, 15000);
        ctx.videoPlayer.notifyProgress(30000, 14000);
        new JsResultHandler(p).onJsCall("{\"result\":1}");
        ctx.videoPlayer.notifyProgress(12000, 9000);
        // With result 1, notifyProgress(12000, 9000) leaves the end card hidden, while (30000,
        // 15000) shows it.
        assertFalse(end.showing);
        ctx.videoPlayer.notifyProgress(30000, 15000);
        assertTrue(end.showing);
        controller.showDirectly();
        controller.closePlayable(null);
        ctx.videoPlayer.notifyProgress(30000, 20000);
        // Once the playable has been shown and closed, later progress no longer brings the end
        // card back.
        assertFalse(end.showing);

        RewardPlayableConfig.endCardMode = false;
        ctx.playableShowing = true;
        ctx.videoPlayer.notifyProgress(30000, 21000);
        // With endCardMode off the timer takes over, but not while the playable is showing.
        assertFalse(timer.showing);
        ctx.playableShowing = false;
        ctx.videoPlayer.notifyProgress(30000, 21000);
        assertTrue(timer.showing && timer.running);
        ctx.pausePlayable();
        // pausePlayable stops the timer but keeps it shown; showing and then closing the playable
        // hides it.
        assertTrue(timer.showing && !timer.running);
        controller.showDirectly();
        controller.closePlayable(null);
        assertFalse(timer.showing);
        p.unbind();
        ctx.videoPlayer.notifyProgress(30000, 22000);
        // After unbind, further progress must not show the timer.
        assertFalse(timer.showing);
    }
}
