/*
 * Holds the last action bar result; the enum has a single value, a native portrait playable.
 */
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

public class RewardActionBarControl {
    public ShowActionBarResult showActionBarResult;

    public enum ShowActionBarResult {
        SHOW_NATIVE_PLAYABLE_PORTRAIT
    }
}
