// Stand-in for the PSPDFKit SDK's com.pspdfkit.utils.PageRect (a rect on a page, kept both in PDF
// coordinates and in view (screen) coordinates).
package com.pspdfkit.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class PageRect {
    private final RectF pageRect = new RectF();
    private final RectF screenRect = new RectF();

    public PageRect() {}

    public PageRect(RectF pageRect) { this.pageRect.set(pageRect); }

    /** The rect in PDF coordinates (mutable). */
    public RectF getPageRect() { return pageRect; }

    /** The rect in view coordinates (mutable). */
    public RectF getScreenRect() { return screenRect; }

    public void set(float left, float top, float right, float bottom) { pageRect.set(left, top, right, bottom); }

    public void set(RectF rect) { pageRect.set(rect); }

    /** Recomputes the view rect from the PDF rect with [pdfToViewMatrix]. */
    public void updateScreenRect(Matrix pdfToViewMatrix) {
        pdfToViewMatrix.mapRect(screenRect, pageRect);
        screenRect.sort();
    }

    /** Recomputes the PDF rect from the view rect, inverting [pdfToViewMatrix]. */
    public void updatePageRect(Matrix pdfToViewMatrix) {
        Matrix viewToPdf = new Matrix();
        if (!pdfToViewMatrix.invert(viewToPdf)) return;
        viewToPdf.mapRect(pageRect, screenRect);
        // PDF coordinates grow upwards: top is the larger y.
        float top = Math.max(pageRect.top, pageRect.bottom), bottom = Math.min(pageRect.top, pageRect.bottom);
        pageRect.top = top;
        pageRect.bottom = bottom;
    }
}
