// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeUpdatePropertiesResult
// (whether an engine property update failed, and the annotation's bounding box after it).
package com.pspdfkit.internal.jni;

import android.graphics.RectF;

public final class NativeUpdatePropertiesResult {
    final boolean mHasError;
    final String mErrorString;
    final RectF mUpdatedBoundingBox;

    public NativeUpdatePropertiesResult(boolean hasError, String errorString, RectF updatedBoundingBox) {
        this.mHasError = hasError;
        this.mErrorString = errorString;
        this.mUpdatedBoundingBox = updatedBoundingBox;
    }

    public boolean getHasError() { return mHasError; }
    public String getErrorString() { return mErrorString; }
    public RectF getUpdatedBoundingBox() { return mUpdatedBoundingBox; }
}
