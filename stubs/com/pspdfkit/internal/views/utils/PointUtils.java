// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.utils.PointUtils
// (whether two points lie within a distance of each other).
package com.pspdfkit.internal.views.utils;

import android.graphics.PointF;

public final class PointUtils {
    private PointUtils() {
    }

    /** True when both points are given and at most [threshold] apart. */
    public static boolean arePointsWithinThreshold(PointF first, PointF second, float threshold) {
        if (first == null || second == null) return false;
        return Math.hypot(first.x - second.x, first.y - second.y) <= threshold;
    }
}
