// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.TrustedKeyStore (the certificates trusted when
// signatures are checked, kept by the engine). The engine is not in this build: with the SDK never
// initialised the engine's key store cannot be had, as in the SDK.
package com.pspdfkit.signatures

import com.pspdfkit.PSPDFKit
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException
import com.pspdfkit.internal.jni.NativeKeyStore

object TrustedKeyStore {
    /** A key store of the engine holding the trusted certificates. */
    internal fun toNativeKeystore(): NativeKeyStore {
        if (!PSPDFKit.isInitialized()) {
            throw PSPDFKitNotInitializedException("PSPDFKit must be initialized before using the trusted key store.")
        }
        throw UnsupportedOperationException("No PDF engine is available to hold the trusted key store.")
    }
}
