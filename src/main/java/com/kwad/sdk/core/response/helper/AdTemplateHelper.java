package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateHelper {
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return adTemplate.adInfo;
    }

    /** The ad's own style when the server's is used, else style 1. */
    public static int getPlayableStyle(AdTemplate adTemplate, boolean fromServer) {
        // For example, playableStyle 2 with fromServer false still gives 1.
        return fromServer ? adTemplate.adInfo.playableStyle : 1;
    }
}
