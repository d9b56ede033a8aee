// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.DigitalSignatureMetadata (the optional settings of a
// digital signing: appearance, reserved size, digest, reason, location, biometric data, timestamp authority).
package com.pspdfkit.signatures

import com.pspdfkit.signatures.timestamp.TimestampData

class DigitalSignatureMetadata(
    val signatureAppearance: SignatureAppearance? = null,
    /** The bytes reserved in the document for the signature container. */
    val estimatedSize: Long? = null,
    val hashAlgorithm: HashAlgorithm? = null,
    val reason: String? = null,
    val location: String? = null,
    val biometricData: BiometricSignatureData? = null,
    /** The timestamp authority that timestamps the signature, or null for none. */
    val timestampData: TimestampData? = null,
)
