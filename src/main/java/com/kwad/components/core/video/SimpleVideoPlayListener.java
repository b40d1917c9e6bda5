/*
 * A progress listener whose callback does nothing; subclasses override it.
 */
package com.kwad.components.core.video;

public class SimpleVideoPlayListener {
    public void onVideoPlayProgress(long duration, long playTime) {
    }
}
