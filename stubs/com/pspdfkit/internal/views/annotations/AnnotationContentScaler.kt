// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.AnnotationContentScaler
// (scales an annotation's content, e.g. a free text's font size, while its box is resized).
package com.pspdfkit.internal.views.annotations

import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.model.PdfRect

internal interface AnnotationContentScaler {
    fun isContentScalingAvailable(annotation: Annotation, mode: EditMode, configuration: PdfConfiguration, event: MotionEvent?): Boolean

    fun scale(annotation: Annotation, oldBoundingBox: PdfRect, newBoundingBox: PdfRect)
}
