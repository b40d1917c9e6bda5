/*
 * Reports the template-level playable block flag, not the one on AdInfo.
 */
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateChecker {
    public static boolean blocksPlayable(AdTemplate adTemplate) {
        return adTemplate.mPlayableBlocked;
    }
}
