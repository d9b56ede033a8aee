// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeSyncRequestType
// (the kind of request a sync transfer is). Only the kind that the project's sync manager tells
// apart is here.
package com.pspdfkit.instant.internal.jni;

public enum NativeSyncRequestType {
    LISTEN_FOR_CHANGES
}
