// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.signatures.ltv.generateCertificateRevocationResponses
// (asks each certificate's OCSP responder or CRL point, which the engine reads from the certificates, for
// its revocation status, for long-term validation). The engine is not in this build: with the SDK never
// initialised it fails as the SDK does.
package com.pspdfkit.internal.signatures.ltv

import com.pspdfkit.PSPDFKit
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException
import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.jni.NativeKeyStore
import com.pspdfkit.internal.jni.NativeX509Certificate

/** The revocation responses (DER bytes) of [certificates], checked against [trustedKeyStore]. */
internal fun generateCertificateRevocationResponses(
    nativeDocument: NativeDocument,
    certificates: List<NativeX509Certificate>,
    trustedKeyStore: NativeKeyStore,
): ArrayList<ByteArray> {
    if (!PSPDFKit.isInitialized()) {
        throw PSPDFKitNotInitializedException("PSPDFKit must be initialized before gathering revocation data.")
    }
    throw UnsupportedOperationException("No PDF engine is available to gather revocation data.")
}
