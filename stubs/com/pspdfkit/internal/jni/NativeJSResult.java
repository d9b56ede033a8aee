// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeJSResult (the outcome
// of running a document script).
package com.pspdfkit.internal.jni;

public abstract class NativeJSResult {
    /** The script's error, or null if it ran. */
    public abstract NativeJSError getError();
}
