// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeProgressReporter
// (a running native Instant operation: its progress, and a way to cancel it).
package com.pspdfkit.instant.internal.jni;

public abstract class NativeProgressReporter {
    /** Progress in percent. */
    public abstract double getCurrentProgress();

    public abstract boolean isInFinalState();

    public abstract void cancel();

    public abstract void addObserver(NativeProgressObserver observer);

    public abstract void removeObserver(NativeProgressObserver observer);
}
