/*
 * Holds the state that a reward screen's presenter tree shares: the ad template, playable
 * controller, video player, action bar holder, root view, download helper and a set of flags.
 * Binding a presenter passes this one object down to all its children. startPlayable and
 * pausePlayable call onPlayableStart or onPlayablePause on each registered state listener, in
 * registration order.
 */
package com.kwad.components.ad.reward;

import android.view.ViewGroup;

import com.kwad.components.ad.reward.listener.RewardStateListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.video.VideoPlayer;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** State the reward screen shares with its presenters. */
public class RewardPresenterContext {
    public AdTemplate mAdTemplate;
    /**
     * Created together with the context, so every presenter that reads it after bind shares one
     * controller.
     */
    public PlayableController playableController = new PlayableController();
    public boolean waitForBridge;
    public boolean skipPlayable;
    public boolean ignoreBackPress;
    // set by the reward screen while the playable covers it
    public boolean playableShowing;
    public boolean playableActive;
    public VideoPlayer videoPlayer = new VideoPlayer();
    public ActionBarHolder actionBarHolder = new ActionBarHolder();
    // the reward screen; holds the playable card's stub
    public ViewGroup rootView;
    public ApkDownloadHelper mApkDownloadHelper;
    /**
     * Copy-on-write, so a listener may remove itself during a callback; each loop walks a
     * snapshot.
     */
    private final List<RewardStateListener> stateListeners = new CopyOnWriteArrayList<>();

    /**
     * Only sets the flag; no listener is notified.
     */
    public void setPlayableActive(boolean active) {
        this.playableActive = active;
    }

    public void addStateListener(RewardStateListener listener) {
        this.stateListeners.add(listener);
    }

    public void removeStateListener(RewardStateListener listener) {
        this.stateListeners.remove(listener);
    }

    /** The reward screen asks for the playable. */
    public void startPlayable() {
        // A listener registered twice is called twice, since the list keeps duplicates.
        for (RewardStateListener listener : this.stateListeners) {
            listener.onPlayableStart();
        }
    }

    /**
     * Only notifies the listeners; playableShowing and playableActive keep their values.
     */
    public void pausePlayable() {
        for (RewardStateListener listener : this.stateListeners) {
            listener.onPlayablePause();
        }
    }

    public static class ActionBarHolder {
        public RewardActionBarControl actionBarControl = new RewardActionBarControl();
    }
}
