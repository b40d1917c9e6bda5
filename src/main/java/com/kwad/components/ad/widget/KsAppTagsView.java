/*
 * Rebuilds the tag row from a list, with one inflated text item per tag in list order.
 */
package com.kwad.components.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import java.util.List;

/** A row of the app's tags, one item view per tag. */
public class KsAppTagsView extends LinearLayout {
    public KsAppTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindTags(List<String> tags, @LayoutRes int itemLayout) {
        // Clears the old items first, so binding again replaces them and a null list leaves the
        // row empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            // Inflates without attaching so the item gets this row's layout params, then adds it;
            // the item layout's root must be a TextView or the cast throws.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
            item.setText(tag);
            addView(item);
        }
    }
}
