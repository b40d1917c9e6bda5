package com.kwad.sdk.core.imageloader;

import android.widget.ImageView;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Loads no image from the network: the view keeps the icon's url as its tag. */
public final class KSImageLoader {
    public static void loadAppIcon(ImageView view, String url, AdTemplate adTemplate, int radius) {
        // The tag is the only effect. Callers and tests read it back to see which url was asked
        // for.
        view.setTag(url);
    }
}
