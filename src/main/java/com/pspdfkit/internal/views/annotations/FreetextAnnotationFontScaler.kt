/*
 * Decides when dragging a free-text annotation's bottom-right scale handle should also change its
 * font size. When it should, picks a text size that fits the contents into the new bounding box.
 * Implementers supply the Paint used to measure the text.
 */
package com.pspdfkit.internal.views.annotations

import android.graphics.Paint
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.model.PdfRect
import com.pspdfkit.internal.utilities.calculateFittedTextSize
import com.pspdfkit.internal.utilities.getPadding

internal interface FreetextAnnotationFontScaler : AnnotationContentScaler {

    override fun isContentScalingAvailable(
        annotation: Annotation,
        mode: EditMode,
        configuration: PdfConfiguration,
        event: MotionEvent?
    ): Boolean {
        // All four checks must pass: non-empty contents, a move event, font scaling on resize
        // enabled in the configuration, and the bottom-right handle. A null event fails the check.
        return annotation.contents.isNullOrEmpty().not() &&
            event?.action == MotionEvent.ACTION_MOVE &&
            configuration.selectedAnnotationFontScalingOnResizeEnabled &&
            mode.editModeHandle.scaleHandle == AnnotationSelectionLayout.ScaleHandle.BOTTOM_RIGHT
    }

    override fun scale(annotation: Annotation, oldBoundingBox: PdfRect, newBoundingBox: PdfRect) {
        // Null or empty contents return early and leave the text size unchanged.
        val annotationContents = annotation.contents.let { if (it.isNullOrEmpty()) null else it } ?: return
        if (annotation !is FreeTextAnnotation) return
        // An unchanged size needs no new text size.
        if (oldBoundingBox.width() == newBoundingBox.width() && oldBoundingBox.height() == newBoundingBox.height()) return

        // Padding is subtracted for both sides: a padding of 3 in a 100-wide box leaves 94 for
        // text.
        val padding = annotation.getPadding() * 2
        annotation.textSize = calculateFittedTextSize(
            annotationContents,
            paintForFontScalingCalculation,
            newBoundingBox.width() - padding,
            newBoundingBox.height() - padding,
            true,
            true,
            false
        )
    }

    /**
     * Text is measured with this paint when fitting the new size.
     */
    val paintForFontScalingCalculation: Paint
}
