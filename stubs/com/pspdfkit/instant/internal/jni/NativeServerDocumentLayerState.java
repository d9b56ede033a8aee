// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeServerDocumentLayerState
// (the sync state of a document layer in the native Instant client).
package com.pspdfkit.instant.internal.jni;

public enum NativeServerDocumentLayerState {
    UNKNOWN, CLEAN, PENDING_CHANGES, PUSHING_CHANGES, FETCHING_CHANGES, INVALID,
    NEEDS_RESET_FOR_DATABASE_MIGRATION, RESETTING_FOR_DATABASE_MIGRATION,
    NEEDS_RECORD_CONTENT_MIGRATION, MIGRATING_RECORD_CONTENT
}
