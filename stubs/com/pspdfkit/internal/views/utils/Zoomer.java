// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.utils.Zoomer (animates the
// document view's zoom for a layout manager). The stand-in document view shows no pages, so there
// is nothing to animate: every zoom is finished at once.
package com.pspdfkit.internal.views.utils;

import android.graphics.RectF;

import com.pspdfkit.internal.views.document.DocumentView;

public class Zoomer {
    private final DocumentView documentView;

    /** [layoutManager] is the LayoutManager whose zoom this animates. */
    public Zoomer(DocumentView documentView, Object layoutManager) {
        this.documentView = documentView;
    }

    /**
     * The pivot for zooming the range [zoomedStart, zoomedEnd] back to [start, end]: the one point
     * that stays in place when the first range is scaled onto the second.
     */
    public static int calculateZoomOutPivot(int start, int end, int zoomedStart, int zoomedEnd) {
        int zoomedLength = zoomedEnd - zoomedStart;
        int length = end - start;
        if (zoomedLength == length || zoomedLength == 0) {
            return zoomedStart;
        }
        float ratio = (float) length / zoomedLength;
        return Math.round((start - zoomedStart * ratio) / (1f - ratio));
    }

    /** Zooms around (pivotX, pivotY) from one scale to another over [duration] ms. */
    public void performZoom(float pivotX, float pivotY, float fromScale, float toScale, long duration) {
        documentView.postInvalidateOnAnimation();
    }

    /** Zooms so that [targetRect] fills [viewportRect], starting from [currentScale]. */
    public void performZoom(RectF viewportRect, RectF targetRect, float currentScale, long duration) {
        documentView.postInvalidateOnAnimation();
    }

    /** Whether no zoom is running: always, since zooms finish at once. */
    public boolean isFinished() {
        return true;
    }
}
