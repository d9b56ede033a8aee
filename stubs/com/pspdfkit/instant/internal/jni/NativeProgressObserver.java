// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeProgressObserver
// (told how a native Instant operation goes).
package com.pspdfkit.instant.internal.jni;

public abstract class NativeProgressObserver {
    public abstract void onProgress(NativeProgressReporter progressReporter);

    public abstract void onSuccess(NativeProgressReporter progressReporter);

    public abstract void onError(NativeProgressReporter progressReporter, NativeInstantError error);

    public abstract void onCancellation(NativeProgressReporter progressReporter);
}
