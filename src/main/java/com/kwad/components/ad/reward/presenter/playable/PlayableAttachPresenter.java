/*
 * Presenter with no behavior of its own, so binding it only binds its children.
 */
package com.kwad.components.ad.reward.presenter.playable;

import com.kwad.components.ad.reward.presenter.RewardBasePresenter;

public class PlayableAttachPresenter extends RewardBasePresenter {
}
