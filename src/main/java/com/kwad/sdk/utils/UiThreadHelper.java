/*
 * Posts work to a handler on the main looper, so delayed runnables run on the UI thread.
 */
package com.kwad.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThreadDelay(Runnable runnable, long delayMs) {
        HANDLER.postDelayed(runnable, delayMs);
    }
}
