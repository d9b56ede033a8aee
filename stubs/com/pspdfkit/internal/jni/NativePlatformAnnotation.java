// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePlatformAnnotation (the
// Java side of an annotation that the engine keeps a handle to).
package com.pspdfkit.internal.jni;

public abstract class NativePlatformAnnotation {
    /** Writes pending property changes to the engine. */
    public abstract void flushProperties();
}
