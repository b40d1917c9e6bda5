/*
 * Mutable data holder for one ad; the nested base info and the style start filled, and every other
 * field starts null or false.
 */
package com.kwad.sdk.core.response.model;

import java.util.List;

public class AdInfo {
    /**
     * Created eagerly, so chained reads such as adBaseInfo.appName need no null check.
     */
    public AdBaseInfo adBaseInfo = new AdBaseInfo();
    public List<String> appTags;
    public String appDetail;
    public boolean playable;
    public boolean skipPlayableReport;
    public boolean previewPlayable;
    public boolean playableAllowed;
    public boolean playableBlocked;
    // 1: buttons apart with a divider, 2: buttons joined
    public int playableStyle = 1;

    public static class AdBaseInfo {
        public String appName;
        public String appIconUrl;
        public String adDescription;
        public String adActionDescription;
    }
}
