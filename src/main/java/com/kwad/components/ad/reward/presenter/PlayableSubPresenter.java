/*
 * Base for playable presenters: once its children are bound, it takes the context's shared
 * PlayableController.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;

public class PlayableSubPresenter extends RewardBasePresenter {
    public PlayableController playableController;
    public PlayableSource playableSource;

    @Override
    public void onBind() {
        super.onBind();
        // bind sets rewardContext before calling onBind, so the context is available here.
        this.playableController = this.rewardContext.playableController;
    }
}
