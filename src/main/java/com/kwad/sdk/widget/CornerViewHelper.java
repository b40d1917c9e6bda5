/*
 * CornerConf starts with all four corners on, and resetCorners returns it to that state; clip
 * turns it into a new path on each call.
 */
package com.kwad.sdk.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/** Clips a view's drawing to round the corners its CornerConf names. */
public final class CornerViewHelper {
    public static void clip(Canvas canvas, CornerConf conf, int width, int height) {
        // The radius is half the height: a 120×40 view gets 20 on each chosen corner, giving
        // semicircular ends when both corners of a side are on.
        float r = height / 2f;
        float tl = conf.topLeft ? r : 0, tr = conf.topRight ? r : 0, br = conf.bottomRight ? r : 0, bl = conf.bottomLeft ? r : 0;
        Path path = new Path();
        // The eight radii go in x,y pairs, clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(new RectF(0, 0, width, height), new float[] {tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        canvas.clipPath(path);
    }

    public static class CornerConf {
        public boolean topLeft = true;
        public boolean topRight = true;
        public boolean bottomLeft = true;
        public boolean bottomRight = true;

        public void resetCorners() {
            this.topLeft = true;
            this.topRight = true;
            this.bottomLeft = true;
            this.bottomRight = true;
        }
    }
}
