/*
 * Runs a block on every ON_RESUME event of a lifecycle owner, through an observer that stays
 * registered.
 */
package com.helpers.lifecycle.watch.resume;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeWatcher {
    /** Runs block on each resume of owner. */
    public static void watch(LifecycleOwner owner, Runnable block) {
        // If the owner is already resumed when the observer is added, the lifecycle replays events
        // up to ON_RESUME, so block runs once straight away.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                block.run();
            }
        });
    }
}
