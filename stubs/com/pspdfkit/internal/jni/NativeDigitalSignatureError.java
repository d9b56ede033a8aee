// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDigitalSignatureError (why
// a step of the engine's digital signing failed).
package com.pspdfkit.internal.jni;

public abstract class NativeDigitalSignatureError {
    public abstract String getErrorMessage();
}
