/*
 * Callbacks for the playable starting and pausing and for the reward video resuming.
 */
package com.kwad.components.ad.reward.listener;

public interface RewardStateListener {
    void onPlayableStart();

    void onPlayablePause();

    void onResume();
}
