/*
 * Static playable settings for the reward ad, kept in mutable public fields with getters. By
 * default progress triggering and end-card mode are on, the forced playable is off, and the
 * minimum play ratio is one half.
 */
package com.kwad.components.ad.reward.kwai;

import com.kwad.sdk.core.response.model.AdInfo;

public final class RewardPlayableConfig {
    public static boolean progressTrigger = true;
    public static float minPlayRatio = 0.5f;
    public static boolean endCardMode = true;
    public static boolean playableForced = false;

    public static boolean isProgressTriggerEnabled() {
        return progressTrigger;
    }

    public static float getMinPlayRatio() {
        return minPlayRatio;
    }

    public static boolean isEndCardMode() {
        return endCardMode;
    }

    public static boolean isPlayableForced() {
        return playableForced;
    }

    /**
     * Reads the flag directly from the ad info, so a null info throws a NullPointerException.
     */
    public static boolean isPlayableBlocked(AdInfo info) {
        return info.playableBlocked;
    }
}
