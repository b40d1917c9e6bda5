package com.kwad.components.ad.reward.presenter;

/** The playable offered as a timer; running is false while the playable is paused. */
public class PlayableTimerPresenter extends RewardBasePresenter {
    public boolean showing;
    public boolean running;

    public PlayableTimerPresenter(RewardPlayablePresenter parent) {
    }

    /**
     * show(false) marks the timer shown but paused.
     */
    public void show(boolean running) {
        this.showing = true;
        this.running = running;
    }

    public void hide() {
        // running is cleared too, so the next show must pass it again.
        this.showing = false;
        this.running = false;
    }
}
