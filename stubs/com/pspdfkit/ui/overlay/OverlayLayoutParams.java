// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.overlay.OverlayLayoutParams (layout params of a view
// laid over a page: where on the page it sits, and how it is sized when the page zooms).
package com.pspdfkit.ui.overlay;

import android.graphics.RectF;
import android.view.ViewGroup;
import com.pspdfkit.utils.PageRect;

public class OverlayLayoutParams extends ViewGroup.LayoutParams {
    /** LAYOUT: the view is laid out at the zoomed size; SCALE: it is laid out once and scaled. */
    public enum SizingMode { LAYOUT, SCALE }

    public final PageRect pageRect;
    public SizingMode sizingMode;

    public OverlayLayoutParams(RectF pdfRect, SizingMode sizingMode) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.pageRect = new PageRect(pdfRect);
        this.sizingMode = sizingMode;
    }
}
