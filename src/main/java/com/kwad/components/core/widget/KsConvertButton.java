/*
 * A corner-rounded button that shows the text it is given and reads the action description from
 * the ad template assigned to it.
 */
package com.kwad.components.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The ad's action button; its label is the ad's action. */
public class KsConvertButton extends KSCornerButton implements ApkDownloadHelper.DownloadListener {
    public ApkDownloadHelper mApkDownloadHelper;
    public AdTemplate mAdTemplate;

    public KsConvertButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonText(String text) {
        setText(text);
    }

    public String getAdActionDesc() {
        // mAdTemplate must be set first, because a null template fails inside
        // AdTemplateHelper.getAdInfo; the result is null if the description was never filled.
        return AdTemplateHelper.getAdInfo(this.mAdTemplate).adBaseInfo.adActionDescription;
    }
}
