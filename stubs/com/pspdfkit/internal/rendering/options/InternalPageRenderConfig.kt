// Stand-in for the PDF SDK's internal render request of one page (com.pspdfkit.internal.rendering.options.
// InternalPageRenderConfig), which the tree's render helpers, page cache and tile renderer build and copy.
package com.pspdfkit.internal.rendering.options

import android.graphics.Bitmap
import android.util.Size
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.rendering.PageRenderConfiguration
import com.pspdfkit.internal.jni.NativeDocumentEditor
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.ui.drawable.PdfDrawable

/**
 * Holds one page render request as an immutable data class: only document, page index and bitmap
 * size lack defaults, and fromUserConfiguration fills the colour, redaction, form and exclusion
 * options from the user's configuration.
 */
data class InternalPageRenderConfig(
    val document: InternalPdfDocument,
    val pageIndex: Int,
    val bitmapSize: Size,
    val reuseBitmap: Bitmap? = null,
    val documentEditor: NativeDocumentEditor? = null,
    val priority: Int = 0,
    val region: RegionRenderOptions? = null,
    val downsampling: Int = 1,
    val renderAnnotations: Boolean = true,
    val drawRedactAsRedacted: Boolean = false,
    val invertColors: Boolean = false,
    val toGrayscale: Boolean = false,
    val excludedAnnotationTypes: List<AnnotationType> = emptyList(),
    val excludedAnnotations: List<Annotation> = emptyList(),
    val formHighlightColor: Int? = null,
    val formItemHighlightColor: Int? = null,
    val formRequiredFieldBorderColor: Int? = null,
    val signHereOverlayBackgroundColor: Int? = null,
    val showSignHereOverlay: Boolean = true,
    val drawables: List<PdfDrawable> = emptyList()
) {
    val pdfDrawables: List<PdfDrawable> get() = drawables

    companion object {
        /** A request for [pageIndex] of [document] at [size], with the options the user set in [userOptions]. */
        @JvmStatic
        fun fromUserConfiguration(
            document: InternalPdfDocument,
            pageIndex: Int,
            size: Size,
            userOptions: PageRenderConfiguration
        ) = InternalPageRenderConfig(
            document, pageIndex, size,
            drawRedactAsRedacted = userOptions.redactionAnnotationPreviewEnabled,
            invertColors = userOptions.invertColors,
            toGrayscale = userOptions.toGrayscale,
            excludedAnnotationTypes = userOptions.excludedAnnotationTypes,
            formHighlightColor = userOptions.formHighlightColor,
            formItemHighlightColor = userOptions.formItemHighlightColor,
            formRequiredFieldBorderColor = userOptions.formRequiredFieldBorderColor,
            signHereOverlayBackgroundColor = userOptions.signHereOverlayBackgroundColor,
            showSignHereOverlay = userOptions.showSignHereOverlay
        )
    }
}
