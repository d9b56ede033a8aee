// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePKCS7Creator (builds a
// signature's PKCS#7 container in the engine). The engine is not in this build: with the SDK never
// initialised the call fails as the SDK does.
package com.pspdfkit.internal.jni;

import com.pspdfkit.PSPDFKit;
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException;
import java.util.ArrayList;

public abstract class NativePKCS7Creator {
    /** The container of [signedData] (the signature over [dataToSign]) with the certificates and an optional timestamp token. */
    public static NativeDigitalSignatureBinaryResult createSignature(NativeDigitalSignatureType type, byte[] signedData, byte[] dataToSign,
            ArrayList<NativeX509Certificate> certificates, byte[] timestampToken, NativeHashAlgorithm hashAlgorithm) {
        if (!PSPDFKit.isInitialized()) {
            throw new PSPDFKitNotInitializedException("PSPDFKit must be initialized before signing a document.");
        }
        throw new UnsupportedOperationException("No PDF engine is available to sign the document.");
    }
}
