// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotationListResult (the
// annotations an engine call returned, or its error).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeAnnotationListResult {
    final ArrayList<NativeAnnotation> mValue;
    final NativeDjinniError mError;

    public NativeAnnotationListResult(ArrayList<NativeAnnotation> value, NativeDjinniError error) {
        this.mValue = value;
        this.mError = error;
    }

    public boolean hasError() { return mError != null; }
    public ArrayList<NativeAnnotation> value() { return mValue; }
    public NativeDjinniError error() { return mError; }
}
