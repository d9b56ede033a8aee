// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeResult (whether an engine
// call failed, and why).
package com.pspdfkit.internal.jni;

public final class NativeResult {
    final boolean mHasError;
    final String mErrorString;

    public NativeResult(boolean hasError, String errorString) {
        this.mHasError = hasError;
        this.mErrorString = errorString;
    }

    public boolean getHasError() { return mHasError; }
    public String getErrorString() { return mErrorString; }
}
