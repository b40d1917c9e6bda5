/*
 * Turns any JavaScript bridge call into attaching the wrapped presenter's playable sub-presenters;
 * the call's data is not read.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.core.webview.bridge.listener.JsCallListener;

public final class PlayableBridgeListener implements JsCallListener {
    public final RewardPlayablePresenter presenter;

    public PlayableBridgeListener(RewardPlayablePresenter rewardPlayablePresenter) {
        this.presenter = rewardPlayablePresenter;
    }

    @Override
    public final void onJsCall(String data) {
        RewardPlayablePresenter.initSubPresenters(this.presenter);
    }
}
