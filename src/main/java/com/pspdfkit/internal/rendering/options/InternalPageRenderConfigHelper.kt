/*
 * Builds an InternalPageRenderConfig for one page in one of two ways: from a caller's
 * PageRenderConfiguration plus per-request overrides, or in the short form with defaults and only
 * a bitmap size.
 */
package com.pspdfkit.internal.rendering.options

import android.graphics.Bitmap
import android.util.Size
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.rendering.PageRenderConfiguration
import com.pspdfkit.internal.jni.NativeDocumentEditor
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.drawable.PdfDrawable

/**
 * Derives a base config from userOptions and the resolved size, then overlays the request-specific
 * values that the user configuration does not carry.
 */
internal fun createRenderOptionsFromJava(
    document: InternalPdfDocument,
    pageIndex: Int,
    reuseBitmap: Bitmap?,
    bitmapSize: Size?,
    userOptions: PageRenderConfiguration,
    priority: Int,
    documentEditor: NativeDocumentEditor?,
    redactionAnnotationPreviewEnabled: Boolean?,
    excludedAnnotationTypes: List<AnnotationType>,
    drawables: List<PdfDrawable>,
    formRequiredFieldBorderColor: Int?
): InternalPageRenderConfig {
    // bitmapSize wins when given; otherwise the reused bitmap's width and height are used, and
    // with neither an IllegalArgumentException is thrown, so callers must supply at least one.
    val size = bitmapSize ?: reuseBitmap?.let { Size(reuseBitmap.width, it.height) }
        ?: throw IllegalArgumentException("Either bitmapSize or reuseBitmap must be provided")
    val config = InternalPageRenderConfig.fromUserConfiguration(document, pageIndex, size, userOptions)
    // A null redactionAnnotationPreviewEnabled keeps the base config's drawRedactAsRedacted value
    // rather than forcing false; every other argument replaces the base value outright.
    return config.copy(
        reuseBitmap = reuseBitmap,
        documentEditor = documentEditor,
        priority = priority,
        formRequiredFieldBorderColor = formRequiredFieldBorderColor,
        excludedAnnotationTypes = excludedAnnotationTypes,
        drawables = drawables,
        drawRedactAsRedacted = redactionAnnotationPreviewEnabled ?: config.drawRedactAsRedacted
    )
}

/** Creates internal render request for [pageIndex] of [document] with the specified bitmap size and all other
 * rendering options set to defaults.
 */
internal fun createRenderOptionsFromJava(
    document: InternalPdfDocument,
    pageIndex: Int,
    bitmapSize: Size
) = InternalPageRenderConfig(document, pageIndex, bitmapSize = bitmapSize)
