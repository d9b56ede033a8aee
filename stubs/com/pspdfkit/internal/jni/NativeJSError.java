// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeJSError (an error of a
// document script).
package com.pspdfkit.internal.jni;

public abstract class NativeJSError {
    public abstract String getMessage();
}
