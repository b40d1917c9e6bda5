/*
 * Static getters that each return one field of the given AdInfo as stored; a null info fails on
 * the field read.
 */
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;

public final class AdInfoHelper {
    public static boolean isPlayable(AdInfo info) {
        return info.playable;
    }

    public static boolean shouldSkipPlayableReport(AdInfo info) {
        return info.skipPlayableReport;
    }

    public static boolean canPreviewPlayable(AdInfo info) {
        return info.previewPlayable;
    }

    public static boolean isPlayableAllowed(AdInfo info) {
        return info.playableAllowed;
    }

    public static String getTitle(AdInfo info) {
        // The title is the app name; adBaseInfo starts non-null, so this is null only when appName
        // was never set.
        return info.adBaseInfo.appName;
    }

    public static String getIconUrl(AdInfo info) {
        return info.adBaseInfo.appIconUrl;
    }

    public static String getAppDetail(AdInfo info) {
        return info.appDetail;
    }
}
