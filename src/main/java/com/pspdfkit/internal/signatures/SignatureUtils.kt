/*
 * Translates signing inputs between public signature types and their native counterparts.
 * Certificates are re-parsed from their encoded bytes, and signature metadata and appearance are
 * copied field by field into native objects. Native certificate, key and timestamp data are
 * wrapped back into public types. Enum mappers handle appearance mode and signature type, and
 * getBoundingBoxFromLines sizes a box around drawn ink lines. The functions share no state and can
 * be called in any order.
 */
package com.pspdfkit.internal.signatures

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.internal.core.hashAlgorithmToNativeHashAlgorithm
import com.pspdfkit.internal.core.convertBiometricSignatureDataToNative
import com.pspdfkit.internal.core.signatureImageToNativeAnnotationAppearanceStream
import com.pspdfkit.internal.jni.NativeDigitalSignatureMetadata
import com.pspdfkit.internal.jni.NativeDigitalSignatureType
import com.pspdfkit.internal.jni.NativePublicKey
import com.pspdfkit.internal.jni.NativeSignatureAppearance
import com.pspdfkit.internal.jni.NativeSignatureAppearanceMode
import com.pspdfkit.internal.jni.NativeTimestampInformation
import com.pspdfkit.internal.jni.NativeX509Certificate
import com.pspdfkit.internal.jni.NativeX509ParseOptions
import com.pspdfkit.signatures.DigitalSignatureMetadata
import com.pspdfkit.signatures.DigitalSignatureType
import com.pspdfkit.signatures.PublicKey
import com.pspdfkit.signatures.SignatureAppearance
import com.pspdfkit.signatures.X509CertificateData
import com.pspdfkit.signatures.timestamp.TimestampInformation
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import java.util.EnumSet

/**
 * The when is used as a value over an enum, so it must cover every constant; adding one to the
 * public enum stops this from compiling until it is mapped.
 */
internal fun appearanceModeToNativeAppearanceMode(signatureAppearanceMode: SignatureAppearance.SignatureAppearanceMode) = when (signatureAppearanceMode) {
    SignatureAppearance.SignatureAppearanceMode.DESCRIPTION_ONLY -> NativeSignatureAppearanceMode.DESCRIPTION_ONLY
    SignatureAppearance.SignatureAppearanceMode.SIGNATURE_ONLY -> NativeSignatureAppearanceMode.SIGNATURE_ONLY
    SignatureAppearance.SignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION -> NativeSignatureAppearanceMode.SIGNATURE_AND_DESCRIPTION
}

/**
 * Converts a Java certificate to a list of native certificates.
 */
@Throws(CertificateEncodingException::class)
private fun certificateToNativeList(certificate: X509Certificate, allowCaCertificates: Boolean): List<NativeX509Certificate> {
    // Parses the certificate's encoded bytes, passing ALLOWCACERTIFICATES only when requested; the
    // native parser returns a list, so one input may yield zero or more native certificates.
    return NativeX509Certificate.createFromData(
        certificate.encoded,
        if (allowCaCertificates) EnumSet.of(NativeX509ParseOptions.ALLOWCACERTIFICATES) else EnumSet.noneOf(NativeX509ParseOptions::class.java)
    )
}

/**
 * Converts a Java certificate to a Native certificates.
 */
@Throws(CertificateEncodingException::class)
internal fun certificateToNativeCertificate(certificate: X509Certificate, allowCaCertificates: Boolean): NativeX509Certificate {
    // Only the first parsed certificate is kept; an empty result is reported as
    // CertificateEncodingException instead of an index error.
    val nativeList = certificateToNativeList(certificate, allowCaCertificates)
    if (nativeList.isEmpty()) {
        throw CertificateEncodingException("Couldn't convert certificate!")
    } else {
        return nativeList[0]
    }
}

/**
 * Converts a list of Java certificates to a list of native certificate.
 * This conversion method supports certificate chain data and individual certificate blocks.
 */
@Throws(CertificateEncodingException::class)
internal fun certificatesToNativeCertificates(certificates: List<X509Certificate>, allowCaCertificates: Boolean): List<NativeX509Certificate> {
    val nativeCertificates = ArrayList<NativeX509Certificate>()
    for (certificate in certificates) {
        // Results for every input are flattened in order, so a chain inside one entry contributes
        // all of its certificates.
        nativeCertificates.addAll(certificateToNativeList(certificate, allowCaCertificates))
    }
    // The exception is raised only when the combined list is empty; an input that parses to
    // nothing is otherwise dropped silently.
    if (nativeCertificates.isEmpty()) {
        throw CertificateEncodingException("Couldn't convert certificates!")
    } else {
        return nativeCertificates
    }
}

@Throws(IOException::class)
internal fun metadataToNativeMetadata(context: Context, digitalSignatureMetadata: DigitalSignatureMetadata): NativeDigitalSignatureMetadata {
    val metadata = NativeDigitalSignatureMetadata.create()

    // A missing appearance falls back to the builder's defaults, so the native metadata always
    // carries an appearance object.
    val signatureAppearance = digitalSignatureMetadata.signatureAppearance ?: SignatureAppearance.Builder().build()
    val appearance = NativeSignatureAppearance.create(appearanceModeToNativeAppearanceMode(signatureAppearance.signatureAppearanceMode))
    appearance.reuseExistingSignatureAppearanceStream = signatureAppearance.reuseExistingSignatureAppearanceStream()
    appearance.showSignatureReason = signatureAppearance.showSignatureReason()
    appearance.showSignDate = signatureAppearance.showSignDate()
    appearance.showSignerName = signatureAppearance.showSignerName()
    appearance.showWatermark = signatureAppearance.showWatermark()
    // Graphic and watermark are converted only when present; otherwise the native appearance keeps
    // whatever it held after create.
    signatureAppearance.signatureGraphic?.let { appearance.signatureGraphic = signatureImageToNativeAnnotationAppearanceStream(context, it) }
    signatureAppearance.signatureWatermark?.let { appearance.signatureWatermark = signatureImageToNativeAnnotationAppearanceStream(context, it) }
    metadata.appearance = appearance

    // Each optional field is written only when non-null, leaving the native default in place;
    // estimatedSize is narrowed with toInt().
    digitalSignatureMetadata.estimatedSize?.let { metadata.estimatedSize = it.toInt() }
    digitalSignatureMetadata.hashAlgorithm?.let { metadata.hashAlgorithm = hashAlgorithmToNativeHashAlgorithm(it) }
    digitalSignatureMetadata.reason?.let { metadata.reason = it }
    digitalSignatureMetadata.location?.let { metadata.location = it }

    digitalSignatureMetadata.biometricData?.let { metadata.biometricProperties = convertBiometricSignatureDataToNative(it) }
    return metadata
}

/**
 * Returns a box anchored at the origin, with left and bottom at 0, right at the largest x and top
 * at the largest y over all points. For points (2,3) and (5,1) the result is left 0, top 3, right
 * 5, bottom 0.
 */
internal fun getBoundingBoxFromLines(lines: List<List<PointF>>): RectF {
    var rect = RectF()
    if (lines.isNotEmpty()) {
        // Both maxima start at 0, so negative coordinates never move the box below or left of the
        // origin.
        var lineStartMaxX = 0f
        var lineStartMinY = 0f
        for (line in lines) {
            for (point in line) {
                if (point.x > lineStartMaxX) {
                    lineStartMaxX = point.x
                }
                if (point.y > lineStartMinY) {
                    lineStartMinY = point.y
                }
            }
        }
        rect = RectF(0f, lineStartMinY, lineStartMaxX, 0f)
    }
    // Zero extents are widened to 1. Empty input, or points that all sit at x 0, get right 1, and
    // a top of 0 becomes 1, so the box never has zero width or height.
    if (rect.width() == 0f) {
        rect.right = 1f
    }
    if (rect.height() == 0f) {
        rect.top = 1f
    }
    return rect
}

internal fun typeToNativeType(digitalSignatureType: DigitalSignatureType) = when (digitalSignatureType) {
    DigitalSignatureType.CADES -> NativeDigitalSignatureType.CADES
    DigitalSignatureType.BASIC -> NativeDigitalSignatureType.BASIC
}

/**
 * Copies fields straight across. The serial number bytes are decoded as UTF-8 text, and a null
 * native public key becomes a null PublicKey.
 */
internal fun nativeX509CertificateToX509CertificateData(nativeX509Certificate: NativeX509Certificate) =
    X509CertificateData(
        nativePublicKeyPublicKey(nativeX509Certificate.publicKey),
        nativeX509Certificate.issuerCN,
        nativeX509Certificate.issuerDN,
        nativeX509Certificate.subjectCN,
        nativeX509Certificate.subjectDN,
        String(nativeX509Certificate.serialNumber, StandardCharsets.UTF_8),
        nativeX509Certificate.isSelfSigned,
        nativeX509Certificate.isCACertificate,
        nativeX509Certificate.validFrom,
        nativeX509Certificate.validUntil
    )

internal fun nativePublicKeyPublicKey(nativePublicKey: NativePublicKey?): PublicKey? =
    if (nativePublicKey == null) null else PublicKey(nativePublicKey.publicKeyScheme(), nativePublicKey.keyLength())

/**
 * A null native timestamp maps to null; otherwise its signing certificate goes through the same
 * X.509 mapping and is paired with the trusted date.
 */
internal fun nativeTimestampInfoToTimestampInfo(nativeTimestampInformation: NativeTimestampInformation?): TimestampInformation? =
    if (nativeTimestampInformation == null) {
        null
    } else {
        TimestampInformation(nativeX509CertificateToX509CertificateData(nativeTimestampInformation.signingCertificate), nativeTimestampInformation.trustedDate)
    }
