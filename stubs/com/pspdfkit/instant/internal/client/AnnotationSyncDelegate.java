// Stand-in for the PSPDFKit Instant SDK's internal com.pspdfkit.instant.internal.client.AnnotationSyncDelegate
// (told by the native Instant layer how an annotation sync with the server goes: a cycle begins, data
// arrives, a transfer starts, the server's changes are to be applied, the sync finishes or fails).
package com.pspdfkit.instant.internal.client;

import com.pspdfkit.instant.internal.jni.NativeInstantError;
import com.pspdfkit.instant.internal.jni.NativeProgressReporter;
import com.pspdfkit.instant.internal.jni.NativeServerChangeApplicator;
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;
import com.pspdfkit.instant.internal.jni.NativeSyncRequestType;

public interface AnnotationSyncDelegate {
    void didBeginReceivingData(NativeServerDocumentLayer documentLayer);

    void didBeginSyncCycle(NativeServerDocumentLayer documentLayer);

    void didBeginTransfer(NativeServerDocumentLayer documentLayer, NativeSyncRequestType type,
                          NativeProgressReporter transferProgressReporter, NativeProgressReporter processingProgressReporter);

    void didFailSyncing(NativeServerDocumentLayer documentLayer, NativeInstantError error);

    void didFinishSyncing(NativeServerDocumentLayer documentLayer);

    void wantsToApplyChanges(NativeServerDocumentLayer documentLayer, NativeServerChangeApplicator changeApplicator);
}
