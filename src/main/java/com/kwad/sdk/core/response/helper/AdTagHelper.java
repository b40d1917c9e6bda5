/*
 * Returns the template's own app tag list, which stays null until tags are set.
 */
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class AdTagHelper {
    public static List<String> getAppTags(AdTemplate adTemplate) {
        return adTemplate.adInfo.appTags;
    }
}
