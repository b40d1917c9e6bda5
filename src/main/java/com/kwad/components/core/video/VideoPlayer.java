/*
 * Passes play progress to each registered listener in registration order.
 */
package com.kwad.components.core.video;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayer {
    /**
     * Copy-on-write, so listeners can remove themselves during notifyProgress; each call walks a
     * snapshot.
     */
    private final List<SimpleVideoPlayListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SimpleVideoPlayListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(SimpleVideoPlayListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * A listener added twice gets each progress call twice.
     */
    public void notifyProgress(long duration, long playTime) {
        for (SimpleVideoPlayListener listener : this.listeners) {
            listener.onVideoPlayProgress(duration, playTime);
        }
    }
}
