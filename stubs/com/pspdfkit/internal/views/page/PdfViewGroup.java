// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.PdfViewGroup (a view group
// over a page whose children carry OverlayLayoutParams: each child is laid out at its rect on the page,
// mapped into view coordinates with the subclass's PDF-to-view matrix).
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.pspdfkit.ui.overlay.OverlayLayoutParams;

public abstract class PdfViewGroup extends ViewGroup {
    private final Matrix pdfToViewMatrix = new Matrix();

    public PdfViewGroup(Context context) {
        super(context);
    }

    /** The visible part of the page in PDF coordinates. */
    public abstract RectF getPdfRect();

    public abstract Matrix getPdfToViewTransformation(Matrix reuse);

    public abstract float getZoomScale();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        getPdfToViewTransformation(pdfToViewMatrix);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof OverlayLayoutParams) {
                OverlayLayoutParams params = (OverlayLayoutParams) child.getLayoutParams();
                params.pageRect.updateScreenRect(pdfToViewMatrix);
                RectF screenRect = params.pageRect.getScreenRect();
                child.layout(Math.round(screenRect.left), Math.round(screenRect.top),
                        Math.round(screenRect.right), Math.round(screenRect.bottom));
            } else {
                child.layout(0, 0, right - left, bottom - top);
            }
        }
    }
}
