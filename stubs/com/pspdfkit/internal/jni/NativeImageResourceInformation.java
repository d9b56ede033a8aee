// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeImageResourceInformation
// (an image stored in an annotation: its box, its original pixel size if known, and whether it has alpha).
package com.pspdfkit.internal.jni;

import android.graphics.RectF;

import com.pspdfkit.utils.Size;

public final class NativeImageResourceInformation {
    final RectF mRect;
    final Size mOriginalSize;
    final boolean mHasAlpha;

    public NativeImageResourceInformation(RectF rect, Size originalSize, boolean hasAlpha) {
        this.mRect = rect;
        this.mOriginalSize = originalSize;
        this.mHasAlpha = hasAlpha;
    }

    public RectF getRect() { return mRect; }
    public Size getOriginalSize() { return mOriginalSize; }
    public boolean getHasAlpha() { return mHasAlpha; }
}
