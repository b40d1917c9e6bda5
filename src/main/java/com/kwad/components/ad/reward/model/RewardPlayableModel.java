/*
 * Data for the playable card: the app's title, icon, description, tags, detail and style, plus the
 * ad template and download helper.
 */
package com.kwad.components.ad.reward.model;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public class RewardPlayableModel {
    public String title;
    public String iconUrl;
    public String description;
    public List<String> appTags;
    public String appDetail;
    public int playableStyle;
    public AdTemplate adTemplate;
    public ApkDownloadHelper mApkDownloadHelper;

    /** Without tags the description gets their room and two lines. */
    public boolean useTwoLineDesc() {
        // A null list and an empty list both count as no tags, so either one gives the two-line
        // description.
        return this.appTags == null || this.appTags.isEmpty();
    }
}
