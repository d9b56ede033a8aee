// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeSyncRequestHint
// (what a sync asks of the server: fetch its changes, keep listening for them, or push local changes).
package com.pspdfkit.instant.internal.jni;

public enum NativeSyncRequestHint {
    FETCH_UPDATES, LISTEN_FOR_UPDATES, PUSH_CHANGES
}
