// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAttachmentResult (whether
// writing an annotation's attachment failed, and the attachment's mime type).
package com.pspdfkit.internal.jni;

public final class NativeAttachmentResult {
    final boolean mHasError;
    final String mErrorString;
    final String mMimeType;

    public NativeAttachmentResult(boolean hasError, String errorString, String mimeType) {
        this.mHasError = hasError;
        this.mErrorString = errorString;
        this.mMimeType = mimeType;
    }

    public boolean getHasError() { return mHasError; }
    public String getErrorString() { return mErrorString; }
    public String getMimeType() { return mMimeType; }
}
