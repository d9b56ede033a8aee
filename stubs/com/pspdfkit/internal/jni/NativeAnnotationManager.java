// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotationManager (the
// engine's annotation store of a document, which this build does not have).
package com.pspdfkit.internal.jni;

public abstract class NativeAnnotationManager {
}
