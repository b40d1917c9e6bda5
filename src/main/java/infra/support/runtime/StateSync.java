package infra.support.runtime;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Records whether the screen is in the foreground, from its lifecycle state. */
public final class StateSync {
    private static final StateSync INSTANCE = new StateSync();
    public boolean foreground;

    public static StateSync getInstance() {
        return INSTANCE;
    }

    public void sync(LifecycleOwner owner) {
        // RESUMED or higher counts as foreground, so a started but paused screen reads false. The
        // value changes only when sync is called again.
        foreground = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
