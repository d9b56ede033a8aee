// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer
// (a document layer of the Instant server as the native Instant client holds it, which this build does not have).
package com.pspdfkit.instant.internal.jni;

public abstract class NativeServerDocumentLayer {
    /** Starts downloading the layer's document with [jwt]; [observer] is told how it goes. */
    public abstract NativeProgressReporterResult downloadDocument(NativeInstantJWT jwt, NativeProgressObserver observer);

    /** The token the layer authenticates with, or null. */
    public abstract NativeInstantJWT getJWT();

    public abstract void updateAuthenticationToken(NativeInstantJWT jwt);

    /** Starts an annotation sync of the kind [hint]; the error that kept it from starting, or null. */
    public abstract NativeInstantError startSyncingWithHint(NativeSyncRequestHint hint);

    /** Told once the server's changes of [changeApplicator] were applied and the pages refreshed. */
    public abstract void didRefreshAfterApplyingChanges(NativeServerChangeApplicator changeApplicator, boolean isListeningToServerChanges);
}
