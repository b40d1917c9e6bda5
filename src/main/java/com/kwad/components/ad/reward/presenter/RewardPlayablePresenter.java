/*
 * Coordinates a playable ad inside the reward video. onBind registers this presenter with the
 * context, the playable controller, the video player and the callback manager, and onUnbind
 * removes those registrations. For playable ads, the end-card and timer sub-presenters are
 * attached either 100 ms after binding or, when the context waits for the bridge, on a JavaScript
 * call through PlayableBridgeListener. Video progress and the JavaScript result both feed
 * handleProgress, which after enough playback shows a one-time end card or the timer and records
 * which one in playState.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallbackManager;
import com.kwad.components.ad.reward.kwai.RewardPlayableConfig;
import com.kwad.components.ad.reward.listener.PlayableEventData;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.listener.RewardStateListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.ad.reward.presenter.playable.PlayableAttachPresenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.reporting.ReportEventFactory;
import com.kwad.components.core.video.SimpleVideoPlayListener;
import com.kwad.components.core.webview.bridge.listener.JsCallListener;
import com.kwad.components.core.webview.bridge.manager.JsListenerManager;
import com.kwad.components.core.webview.jshandler.JsResultHandler;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.UiThreadHelper;

public final class RewardPlayablePresenter extends RewardBasePresenter implements PlayableStateListener, RewardStateListener, JsResultHandler.JsResultListener {
    /**
     * This is created in the constructor only for playable ads. onPlayableStart does nothing while
     * it is null.
     */
    private PlayableSubPresenter playablePresenter;
    @Nullable
    private PlayableEndPresenter endPresenter;
    @Nullable
    private PlayableTimerPresenter timerPresenter;
    /**
     * onBind creates this only when the progress trigger is enabled. It holds the latest progress
     * so that onJsResult and onPlayablePause can re-check it.
     */
    @Nullable
    private PlayableProgressListener progressListener;
    private JsCallListener jsListener;
    /**
     * This gates handleProgress and decides how onPlayableStart opens the playable. It stays false
     * until a JavaScript result reports success.
     */
    private boolean jsCallSuccess;
    /**
     * This is the share of the video duration that must be played, read from config in onBind.
     */
    private float minPlayRatio;
    /**
     * The value is 0 before anything is shown, 1 after the end card and 2 after the timer.
     * onPlayableEnd uses it to hide the right view, and it is never reset.
     */
    private int playState = 0;
    /**
     * This limits the end card to one showing per presenter.
     */
    private boolean hasPlayedEnd = false;
    private boolean allowTimer = true;
    private boolean allowEnd = true;

    public RewardPlayablePresenter(AdTemplate adTemplate) {
        this(adTemplate, true, true);
    }

    /**
     * allowTimer and allowEnd decide which sub-presenters initSubPresenters will create. The
     * playable sub-presenter is added here, and the others are added only later.
     */
    public RewardPlayablePresenter(AdTemplate adTemplate, boolean allowTimer, boolean allowEnd) {
        this.allowTimer = allowTimer;
        this.allowEnd = allowEnd;
        if (AdInfoHelper.isPlayable(AdTemplateHelper.getAdInfo(adTemplate))) {
            this.playablePresenter = new PlayableSubPresenter();
            addPresenter(this.playablePresenter);
        }
    }

    /**
     * This is static so that the bridge listener and the delayed runnable can call it. Presenters
     * are appended in the order end card, timer, then the attach presenter, which is added
     * unconditionally, and each call appends new instances.
     */
    public static void initSubPresenters(RewardPlayablePresenter rewardPlayablePresenter) {
        if (rewardPlayablePresenter.allowEnd) {
            PlayableEndPresenter playableEndPresenter = new PlayableEndPresenter(rewardPlayablePresenter);
            rewardPlayablePresenter.endPresenter = playableEndPresenter;
            rewardPlayablePresenter.appendPresenter(playableEndPresenter);
        }
        if (rewardPlayablePresenter.allowTimer) {
            PlayableTimerPresenter playableTimerPresenter = new PlayableTimerPresenter(rewardPlayablePresenter);
            rewardPlayablePresenter.timerPresenter = playableTimerPresenter;
            rewardPlayablePresenter.appendPresenter(playableTimerPresenter);
        }
        rewardPlayablePresenter.appendPresenter(new PlayableAttachPresenter());
    }

    public final void handleProgress(long videoDuration, long playTime, boolean paused) {
        // needs at least 10 seconds of playback and the configured share of the video
        boolean canHandle = this.jsCallSuccess && playTime >= 10000 && playTime >= videoDuration * this.minPlayRatio;
        // Example: a duration of 60000 with ratio 0.25 gives 15000, so showing waits until 15000.
        // With ratio 0.1 the share is 6000, which is below the 10000 floor, so the floor decides.
        if (!canHandle) {
            return;
        }
        // End-card mode shows the card only once. If no end presenter exists, nothing is recorded
        // and later ticks check again.
        if (RewardPlayableConfig.isEndCardMode()) {
            if (this.hasPlayedEnd) {
                return;
            }
            if (this.endPresenter != null) {
                this.endPresenter.showCard();
                this.playState = 1;
                this.hasPlayedEnd = true;
                return;
            }
            return;
        }
        // Timer mode runs on every qualifying tick and passes whether the timer should run; a
        // pause calls this again with paused set.
        if (this.timerPresenter != null) {
            this.timerPresenter.show(!paused);
            this.playState = 2;
        }
    }

    @Override
    public final void onPlayableEnd(PlayableSource playableSource, @Nullable PlayableEventData data) {
        // The context is marked active when the playable ends. Then the view that playState says
        // was shown is hidden.
        super.rewardContext.setPlayableActive(true);
        if (this.playState == 1) {
            if (this.endPresenter != null) {
                this.endPresenter.showing = false;
                this.endPresenter.cardView.setVisibility(View.GONE);
            }
        } else if (this.playState == 2) {
            if (this.timerPresenter != null) {
                this.timerPresenter.hide();
            }
        }
    }

    @Override
    public final void onJsResult(JsResultHandler.JsResult result) {
        // A success replays the last recorded progress, so a threshold crossed before the result
        // arrived takes effect now rather than on the next tick.
        this.jsCallSuccess = result.isSuccess();
        if (this.jsCallSuccess && this.progressListener != null) {
            handleProgress(this.progressListener.videoDuration, this.progressListener.playTime, false);
        }
    }

    @Override
    public final void onPlayableStart() {
        RewardActionBarControl.ShowActionBarResult showActionBarResult = super.rewardContext.actionBarHolder.actionBarControl.showActionBarResult;
        boolean nativePortrait = showActionBarResult != null ? showActionBarResult.equals(RewardActionBarControl.ShowActionBarResult.SHOW_NATIVE_PLAYABLE_PORTRAIT) : false;
        // Nothing opens without the playable sub-presenter, or when the context says to skip the
        // playable.
        if (this.playablePresenter == null || super.rewardContext.skipPlayable) {
            return;
        }
        PlayableSource playableSource = PlayableSource.PLAY_FINISHED_NORMAL;
        // After a successful JavaScript result, the controller shows the playable with source
        // PLAY_FINISHED_NORMAL. Otherwise it shows the playable directly.
        if (this.jsCallSuccess) {
            PlayableController controller = this.playablePresenter.playableController;
            if (controller != null) {
                if (playableSource != null) {
                    controller.showPlayable(playableSource);
                } else {
                    controller.showPlayable(this.playablePresenter.playableSource);
                }
            }
        } else {
            PlayableController controller = this.playablePresenter.playableController;
            if (controller != null) {
                controller.showDirectly();
            }
        }
    }

    @Override
    public final void onPlayablePause() {
        super.rewardContext.setPlayableActive(false);
        // Only timer mode is re-run, so the timer is shown again in its paused state and the end
        // card is left alone.
        if (this.progressListener != null && this.playState == 2) {
            handleProgress(this.progressListener.videoDuration, this.progressListener.playTime, true);
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onBind() {
        super.onBind();
        AdInfo info = AdTemplateHelper.getAdInfo(super.rewardContext.mAdTemplate);
        if (AdInfoHelper.isPlayable(info)) {
            // Without a bridge wait, the sub-presenters are attached on the UI thread after 100
            // ms. With one, attaching waits for a JavaScript call, and the listener is created
            // once and reused across binds.
            if (!super.rewardContext.waitForBridge) {
                UiThreadHelper.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        RewardPlayablePresenter.initSubPresenters(RewardPlayablePresenter.this);
                    }
                }, 100L);
            } else {
                JsListenerManager manager = JsListenerManager.Holder.getInstance();
                if (this.jsListener == null) {
                    this.jsListener = new PlayableBridgeListener(this);
                }
                manager.register(this.jsListener);
            }
        } else if (!AdInfoHelper.shouldSkipPlayableReport(info)) {
            // A non-playable ad reports event 10208 unless the ad says to skip this report.
            ReportManager.report(ReportEventFactory.getInstance().createEvent(10208L, super.rewardContext.mAdTemplate));
        }
        super.rewardContext.addStateListener(this);
        PlayableController controller = super.rewardContext.playableController;
        if (controller != null) {
            controller.addListener(this);
        }
        boolean progressEnabled = RewardPlayableConfig.isProgressTriggerEnabled();
        this.minPlayRatio = RewardPlayableConfig.getMinPlayRatio();
        // The listener is created and registered only when config enables the progress trigger.
        // Without it, nothing in this presenter calls handleProgress.
        if (progressEnabled) {
            this.progressListener = new PlayableProgressListener((byte) 0);
            super.rewardContext.videoPlayer.addListener(this.progressListener);
        }
        RewardCallbackManager.RewardCallbackManagerHolder.getInstance().addListener(this);
    }

    @Override
    public final boolean onBackPressed() {
        // While the playable is showing, back is consumed unless the context ignores it; consuming
        // it notifies the callback manager and deactivates the playable. Returning false leaves
        // back handling to others.
        if (super.rewardContext.playableShowing) {
            if (super.rewardContext.ignoreBackPress) {
                return false;
            }
            RewardCallbackManager.RewardCallbackManagerHolder.getInstance().notifyBackPressed();
            super.rewardContext.setPlayableActive(false);
            return true;
        }
        return false;
    }

    @Override
    public final void onUnbind() {
        // This undoes each registration made in onBind.
        super.onUnbind();
        super.rewardContext.removeStateListener(this);
        PlayableController controller = super.rewardContext.playableController;
        if (controller != null) {
            controller.removeListener(this);
        }
        if (this.progressListener != null) {
            super.rewardContext.videoPlayer.removeListener(this.progressListener);
        }
        RewardCallbackManager.RewardCallbackManagerHolder.getInstance().removeListener(this);
        JsListenerManager.Holder.getInstance().unregister(this.jsListener);
    }

    /**
     * This records the latest progress even while the playable is showing, but it triggers
     * handleProgress only while the playable is not showing.
     */
    public final class PlayableProgressListener extends SimpleVideoPlayListener {
        public long playTime;
        public long videoDuration;

        private PlayableProgressListener() {
        }

        public PlayableProgressListener(byte marker) {
            this();
        }

        @Override
        public final void onVideoPlayProgress(long videoDuration, long playTime) {
            super.onVideoPlayProgress(videoDuration, playTime);
            this.playTime = playTime;
            this.videoDuration = videoDuration;
            if (RewardPlayablePresenter.this.rewardContext.playableShowing) {
                return;
            }
            RewardPlayablePresenter.this.handleProgress(videoDuration, playTime, false);
        }
    }
}
