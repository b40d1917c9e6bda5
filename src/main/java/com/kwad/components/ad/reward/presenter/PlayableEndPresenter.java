/*
 * On bind, builds the playable card in the reward root view, binds it to the shared ad template
 * and download helper, and registers itself for the card's events. Of those events, only the
 * install click does anything: it asks the context's state listeners to start the playable.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.playablecard.CardBindData;
import com.kwad.components.ad.reward.playablecard.PlayableCardView;

/** Shows the playable card over the reward screen; its install ("try") button starts the playable. */
public class PlayableEndPresenter extends RewardBasePresenter implements PlayableCardView.PlayableCardListener {
    public boolean showing;
    public PlayableCardView cardView;

    public PlayableEndPresenter(RewardPlayablePresenter parent) {
    }

    @Override
    public void onBind() {
        super.onBind();
        this.cardView = new PlayableCardView();
        // Uses rewardContext.rootView, so the context must have the root view set before this
        // presenter is bound.
        this.cardView.initCard(this.rewardContext.rootView);
        // Reads the template and helper at bind time; values set on the context later do not reach
        // the card.
        this.cardView.bind(new CardBindData(this.rewardContext.mAdTemplate, this.rewardContext.mApkDownloadHelper));
        this.cardView.setListener(this);
    }

    public void showCard() {
        // Records that the card has been shown; no code in this class sets it back to false.
        this.showing = true;
        this.cardView.show();
    }

    @Override
    public void onInstallClick() {
        this.rewardContext.startPlayable();
    }

    @Override
    public void onCardShow() {
    }

    @Override
    public void onActionClick() {
    }

    @Override
    public void onCardClick() {
    }
}
