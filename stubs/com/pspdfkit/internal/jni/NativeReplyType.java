// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeReplyType (which replies of
// an annotation the engine collects).
package com.pspdfkit.internal.jni;

public enum NativeReplyType {
    TEXT_AND_STATE
}
