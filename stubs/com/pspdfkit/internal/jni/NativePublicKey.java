// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePublicKey (a certificate's
// public key as the engine read it).
package com.pspdfkit.internal.jni;

public abstract class NativePublicKey {
    /** The key's scheme, such as RSA. */
    public abstract String publicKeyScheme();

    /** The key's length in bits. */
    public abstract int keyLength();
}
