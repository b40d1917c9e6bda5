/*
 * Tracks whether the playable is shown and what opened it. Closing a shown playable clears the
 * flag and passes the source and end data to each listener. showDirectly marks it shown but keeps
 * the stored source, so a later close reports the previous source, or null if none was set.
 */
package com.kwad.components.core.playable;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.listener.PlayableEventData;
import com.kwad.components.ad.reward.listener.PlayableStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whether the playable shows; closing it tells the listeners that it ended. */
public class PlayableController {
    private final List<PlayableStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean shown;
    private PlayableSource source;

    public void showPlayable(PlayableSource source) {
        this.source = source;
        this.shown = true;
    }

    public void showDirectly() {
        this.shown = true;
    }

    public boolean isPlayableShown() {
        return this.shown;
    }

    public void closePlayable(@Nullable PlayableEventData data) {
        // A second close, or a close with no show before it, does nothing, so listeners hear each
        // end once.
        if (!this.shown) {
            return;
        }
        // Cleared before notifying, so a listener that calls closePlayable again returns early.
        this.shown = false;
        for (PlayableStateListener listener : this.listeners) {
            listener.onPlayableEnd(this.source, data);
        }
    }

    public void addListener(PlayableStateListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(PlayableStateListener listener) {
        this.listeners.remove(listener);
    }
}
