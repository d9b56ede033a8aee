// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDjinniError (an engine
// error: a code and a message).
package com.pspdfkit.internal.jni;

public final class NativeDjinniError {
    final long mCode;
    final String mMessage;

    public NativeDjinniError(long code, String message) {
        this.mCode = code;
        this.mMessage = message;
    }

    public long getCode() { return mCode; }
    public String getMessage() { return mMessage; }
}
