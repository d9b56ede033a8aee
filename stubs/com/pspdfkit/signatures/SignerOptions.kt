// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.SignerOptions (what to sign and with what: the
// signature field, the output, the certificates and key, metadata, signature type, long-term validation) and
// the SDK's top-level com.pspdfkit.signatures.getX509Certificates (a key entry's certificate chain).
package com.pspdfkit.signatures

import com.pspdfkit.document.providers.WritableDataProvider
import com.pspdfkit.forms.SignatureFormField
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate

class SignerOptions(
    val signatureFormField: SignatureFormField,
    /** Where the signed document is written. */
    val outputDataProvider: WritableDataProvider,
    /** The signer's certificates; when empty they are taken from [privateKeyEntry]. */
    val certificates: List<X509Certificate> = emptyList(),
    val privateKeyEntry: KeyStore.PrivateKeyEntry? = null,
    /** The signing key; when null the key of [privateKeyEntry] is used. */
    val privateKey: PrivateKey? = null,
    val metadata: DigitalSignatureMetadata? = null,
    val type: DigitalSignatureType = DigitalSignatureType.CADES,
    /** Whether revocation data of the certificates is embedded (long-term validation). */
    val enableLtv: Boolean = false,
)

/** The X.509 certificates of the chain of [privateKeyEntry], signer's first. */
fun getX509Certificates(privateKeyEntry: KeyStore.PrivateKeyEntry): List<X509Certificate> =
    privateKeyEntry.certificateChain.filterIsInstance<X509Certificate>()
