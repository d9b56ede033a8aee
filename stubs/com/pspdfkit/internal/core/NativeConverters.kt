// Stand-in for the PSPDFKit SDK's internal converters com.pspdfkit.internal.core.NativeConvertersKt
// (between the public API's types and the native engine's), the ones the project calls.
package com.pspdfkit.internal.core

import android.graphics.RectF
import com.pspdfkit.document.PdfBox
import com.pspdfkit.internal.jni.NativePDFBoxType
import com.pspdfkit.internal.jni.NativeRectDescriptor

fun pdfBoxToNativePdfBox(box: PdfBox): NativePDFBoxType = NativePDFBoxType.valueOf(box.name)

fun nativeRectDescriptorsToRects(descriptors: List<NativeRectDescriptor>): List<RectF> = descriptors.map { it.rect }

/** The native permission flags for [permissions] (the same names). */
fun permissionsToNativePermissions(permissions: java.util.EnumSet<com.pspdfkit.document.DocumentPermissions>): java.util.EnumSet<com.pspdfkit.internal.jni.NativeDocumentPermissions> =
    java.util.EnumSet.noneOf(com.pspdfkit.internal.jni.NativeDocumentPermissions::class.java).apply {
        permissions.forEach { add(com.pspdfkit.internal.jni.NativeDocumentPermissions.valueOf(it.name)) }
    }

/** The engine's annotation kind of [type] (the same names). */
fun annotationTypeToNativeAnnotationType(type: com.pspdfkit.annotations.AnnotationType): com.pspdfkit.internal.jni.NativeAnnotationType =
    com.pspdfkit.internal.jni.NativeAnnotationType.valueOf(type.name)

/** The public annotation kind of the engine's [type] (the same names). */
fun nativeAnnotationTypeToAnnotationType(type: com.pspdfkit.internal.jni.NativeAnnotationType): com.pspdfkit.annotations.AnnotationType =
    com.pspdfkit.annotations.AnnotationType.valueOf(type.name)

fun annotationStateChangeToNativeAnnotationStateChange(change: com.pspdfkit.annotations.note.AnnotationStateChange): com.pspdfkit.internal.jni.NativeAnnotationStateChange =
    com.pspdfkit.internal.jni.NativeAnnotationStateChange(change.author, change.authorState.name)

fun nativeAnnotationStateChangeToAnnotationStateChange(change: com.pspdfkit.internal.jni.NativeAnnotationStateChange): com.pspdfkit.annotations.note.AnnotationStateChange =
    com.pspdfkit.annotations.note.AnnotationStateChange(change.author, com.pspdfkit.annotations.note.AuthorState.valueOf(change.state))

fun nativeAnnotationReviewSummaryToAnnotationReviewSummary(summary: com.pspdfkit.internal.jni.NativeAnnotationReviewSummary?): com.pspdfkit.annotations.note.AnnotationReviewSummary? =
    summary?.let {
        com.pspdfkit.annotations.note.AnnotationReviewSummary(
            it.reviewNames.mapKeys { (state, _) -> com.pspdfkit.annotations.note.AuthorState.valueOf(state) },
            com.pspdfkit.annotations.note.AuthorState.valueOf(it.currentUserState),
        )
    }

/** All annotations of the engine's [pager]. */
fun nativeAnnotationPagerToNativeAnnotationList(pager: com.pspdfkit.internal.jni.NativeAnnotationPager): List<com.pspdfkit.internal.jni.NativeAnnotation> =
    pager.get(0, pager.size())

/** The engine's digest of [hashAlgorithm] (the same names). */
fun hashAlgorithmToNativeHashAlgorithm(hashAlgorithm: com.pspdfkit.signatures.HashAlgorithm): com.pspdfkit.internal.jni.NativeHashAlgorithm =
    com.pspdfkit.internal.jni.NativeHashAlgorithm.valueOf(hashAlgorithm.name)

/** The engine's record of [data]; the engine is not in this build, so it fails as the SDK does uninitialised. */
fun convertBiometricSignatureDataToNative(data: com.pspdfkit.signatures.BiometricSignatureData): com.pspdfkit.internal.jni.NativeSignatureBiometricProperties =
    throw signingEngineUnavailable()

/** The engine's appearance stream drawing [graphic]; the engine is not in this build, so it fails as the SDK does uninitialised. */
fun signatureImageToNativeAnnotationAppearanceStream(context: android.content.Context, graphic: com.pspdfkit.signatures.SignatureGraphic): com.pspdfkit.internal.jni.NativeAnnotationAppearanceStream =
    throw signingEngineUnavailable()

private fun signingEngineUnavailable(): RuntimeException =
    if (!com.pspdfkit.PSPDFKit.isInitialized()) {
        com.pspdfkit.exceptions.PSPDFKitNotInitializedException("PSPDFKit must be initialized before signing a document.")
    } else {
        UnsupportedOperationException("No PDF engine is available to sign the document.")
    }
