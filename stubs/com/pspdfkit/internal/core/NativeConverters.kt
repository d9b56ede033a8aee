// Stand-in for the PSPDFKit SDK's internal converters com.pspdfkit.internal.core.NativeConvertersKt
// (between the public API's types and the native engine's), the ones the project calls.
package com.pspdfkit.internal.core

import android.graphics.RectF
import com.pspdfkit.document.PdfBox
import com.pspdfkit.internal.jni.NativePDFBoxType
import com.pspdfkit.internal.jni.NativeRectDescriptor

fun pdfBoxToNativePdfBox(box: PdfBox): NativePDFBoxType = NativePDFBoxType.valueOf(box.name)

fun nativeRectDescriptorsToRects(descriptors: List<NativeRectDescriptor>): List<RectF> = descriptors.map { it.rect }
