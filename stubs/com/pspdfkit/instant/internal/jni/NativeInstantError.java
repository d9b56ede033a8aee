// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeInstantError
// (an error of the native Instant client: its kind, message and cause).
package com.pspdfkit.instant.internal.jni;

public final class NativeInstantError {
    final NativeInstantErrorCode mCode;
    final String mMessage;
    final Throwable mUnderlyingError;

    public NativeInstantError(NativeInstantErrorCode code, String message, Throwable underlyingError) {
        this.mCode = code;
        this.mMessage = message;
        this.mUnderlyingError = underlyingError;
    }

    public NativeInstantErrorCode getCode() { return mCode; }
    public String getMessage() { return mMessage; }
    public Throwable getUnderlyingError() { return mUnderlyingError; }
}
