/*
 * Carries the ad template and download helper that a playable card binds to; the constructor
 * stores both as given, null included.
 */
package com.kwad.components.ad.reward.playablecard;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CardBindData {
    public AdTemplate mAdTemplate;
    public ApkDownloadHelper mApkDownloadHelper;

    public CardBindData(AdTemplate adTemplate, ApkDownloadHelper apkDownloadHelper) {
        this.mAdTemplate = adTemplate;
        this.mApkDownloadHelper = apkDownloadHelper;
    }
}
