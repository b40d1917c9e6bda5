/*
 * Keeps a process-wide set of reward state listeners and tells each one to resume when back leaves
 * the playable. The single instance lives in the holder class and is created the first time the
 * holder is used.
 */
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardCallbackManager {
    /**
     * Copy-on-write, so a listener can add or remove listeners while notifyBackPressed loops; the
     * loop walks a snapshot of the list.
     */
    private final List<RewardStateListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RewardStateListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(RewardStateListener listener) {
        this.listeners.remove(listener);
    }

    /** Back left the playable: the reward video resumes. */
    public void notifyBackPressed() {
        for (RewardStateListener listener : this.listeners) {
            listener.onResume();
        }
    }

    public static final class RewardCallbackManagerHolder {
        private static final RewardCallbackManager INSTANCE = new RewardCallbackManager();

        public static RewardCallbackManager getInstance() {
            return INSTANCE;
        }
    }
}
