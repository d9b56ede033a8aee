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
