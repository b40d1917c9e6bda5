/*
 * Decides whether the reward flow may show a playable ad. Each blocking check returns false early:
 * a playable ad that its controller already shows, a template the checker blocks, an ad the config
 * blocks, or a template whose app-store detail view flag is set.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.kwai.RewardPlayableConfig;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateChecker;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class RewardPlayableJudge {
    public static boolean canShowPlayable(RewardPresenterContext ctx) {
        AdTemplate mAdTemplate = ctx.mAdTemplate;
        AdInfo info = AdTemplateHelper.getAdInfo(mAdTemplate);
        if (AdInfoHelper.isPlayable(info)) {
            PlayableController controller = ctx.playableController;
            if (controller != null && controller.isPlayableShown()) {
                return false;
            }
        }
        if (AdTemplateChecker.blocksPlayable(mAdTemplate)) {
            return false;
        }
        if (RewardPlayableConfig.isPlayableBlocked(info)) {
            return false;
        }
        if (mAdTemplate.mXiaomiAppStoreDetailViewOpen) {
            return false;
        }
        // Once past the checks, a forced config allows the playable outright. Otherwise the ad
        // must both allow preview and be marked as playable-allowed.
        return RewardPlayableConfig.isPlayableForced() || (AdInfoHelper.canPreviewPlayable(info) && AdInfoHelper.isPlayableAllowed(info));
    }
}
