/*
 * A text view whose visibility follows whether an ad template is passed to it.
 */
package com.kwad.components.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

/** The ad mark; shown only over an ad. */
public class KsLogoView extends TextView {
    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdTemplate(AdTemplate adTemplate) {
        // A null template hides the view and frees its layout space; any non-null template shows
        // it.
        setVisibility(adTemplate == null ? GONE : VISIBLE);
    }
}
