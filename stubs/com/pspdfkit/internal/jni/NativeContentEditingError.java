// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeContentEditingError
// (a failed content editing command; its text describes it).
package com.pspdfkit.internal.jni;

public abstract class NativeContentEditingError {
}
