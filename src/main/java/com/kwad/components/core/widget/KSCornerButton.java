/*
 * A text view whose drawing is clipped so that only the corners enabled in its CornerConf are
 * rounded, each by half the view's height.
 */
package com.kwad.components.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwad.sdk.widget.CornerViewHelper;

/** A button whose chosen corners are drawn rounded. */
public class KSCornerButton extends TextView {
    private final CornerViewHelper.CornerConf cornerConf = new CornerViewHelper.CornerConf();

    public KSCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerViewHelper.CornerConf getCornerConf() {
        return this.cornerConf;
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping first puts both the background and the text that super draws inside the rounded
        // shape.
        CornerViewHelper.clip(canvas, this.cornerConf, getWidth(), getHeight());
        super.draw(canvas);
    }
}
