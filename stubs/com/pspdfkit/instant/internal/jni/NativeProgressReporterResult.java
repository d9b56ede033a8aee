// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeProgressReporterResult
// (a started native Instant operation, or the error that kept it from starting).
package com.pspdfkit.instant.internal.jni;

public final class NativeProgressReporterResult {
    final NativeProgressReporter mValue;
    final NativeInstantError mError;

    public NativeProgressReporterResult(NativeProgressReporter value, NativeInstantError error) {
        this.mValue = value;
        this.mError = error;
    }

    public boolean isError() { return mError != null; }
    public NativeProgressReporter value() { return mValue; }
    public NativeInstantError error() { return mError; }
}
