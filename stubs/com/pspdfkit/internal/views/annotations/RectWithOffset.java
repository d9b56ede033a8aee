// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.RectWithOffset
// (a rect seen through a per-edge offset: each edge is the base rect's edge plus the offset's).
package com.pspdfkit.internal.views.annotations;

import android.graphics.RectF;

public class RectWithOffset {
    private final RectF rect;
    private final RectF offsetRect;

    public RectWithOffset(RectF rect, RectF offsetRect) {
        this.rect = rect;
        this.offsetRect = offsetRect;
    }

    /** The base rect. */
    public RectF getRect() { return rect; }

    /** The per-edge offsets (mutable: changing them moves the edges). */
    public RectF getOffsetRect() { return offsetRect; }

    public float left() { return rect.left + offsetRect.left; }
    public float top() { return rect.top + offsetRect.top; }
    public float right() { return rect.right + offsetRect.right; }
    public float bottom() { return rect.bottom + offsetRect.bottom; }
    public float width() { return right() - left(); }
    public float height() { return bottom() - top(); }
}
