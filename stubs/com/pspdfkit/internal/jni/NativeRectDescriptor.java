// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeRectDescriptor (one
// rect of a page's text and the range of text it covers).
package com.pspdfkit.internal.jni;

import android.graphics.RectF;
import com.pspdfkit.datastructures.Range;

public final class NativeRectDescriptor {
    private final RectF rect;
    private final Range range;

    public NativeRectDescriptor(RectF rect, Range range) {
        this.rect = rect;
        this.range = range;
    }

    public RectF getRect() { return rect; }

    public Range getRange() { return range; }
}
