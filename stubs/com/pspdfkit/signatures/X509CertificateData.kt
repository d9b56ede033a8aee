// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.X509CertificateData (what a signature's certificate
// says: key, issuer, subject, serial number, validity) and com.pspdfkit.signatures.PublicKey (the
// certificate's public key).
package com.pspdfkit.signatures

import java.util.Date

class PublicKey(
    /** The key's scheme, such as RSA. */
    val publicKeyScheme: String,
    /** The key's length in bits. */
    val keyLength: Int,
)

class X509CertificateData(
    val publicKey: PublicKey?,
    val issuerCN: String,
    val issuerDN: String,
    val subjectCN: String,
    val subjectDN: String,
    val serialNumber: String,
    val isSelfSigned: Boolean,
    val isCACertificate: Boolean,
    val validFrom: Date,
    val validUntil: Date,
)
