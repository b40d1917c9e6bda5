/*
 * Wraps one ad's AdInfo, created eagerly, along with two template-level flags.
 */
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public AdInfo adInfo = new AdInfo();
    public boolean mPlayableBlocked;
    public boolean mXiaomiAppStoreDetailViewOpen;
}
