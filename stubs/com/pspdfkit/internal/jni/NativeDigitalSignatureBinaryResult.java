// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDigitalSignatureBinaryResult
// (bytes the engine's signing produced, such as a signature container or a timestamp token, or an error).
package com.pspdfkit.internal.jni;

public abstract class NativeDigitalSignatureBinaryResult {
    public abstract boolean getHasError();

    /** The error, or null on success. */
    public abstract NativeDigitalSignatureError getError();

    /** The bytes, or null on error. */
    public abstract byte[] getValue();
}
