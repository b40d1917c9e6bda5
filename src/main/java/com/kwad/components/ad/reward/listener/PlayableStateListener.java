/*
 * Told when the playable ends, with what opened it and any data it reported.
 */
package com.kwad.components.ad.reward.listener;

import androidx.annotation.Nullable;

import com.kwad.components.core.playable.PlayableSource;

public interface PlayableStateListener {
    void onPlayableEnd(PlayableSource source, @Nullable PlayableEventData data);
}
