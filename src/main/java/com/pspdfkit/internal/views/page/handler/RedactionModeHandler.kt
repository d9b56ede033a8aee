package com.pspdfkit.internal.views.page.handler

import android.graphics.RectF
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.utilities.TransformationUtils
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RedactionModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant,
) : MarkupAnnotationModeHandler(
    handler,
    toolVariant,
) {

    companion object {
        // Measured in PDF points, not pixels.
        const val MINIMUM_SIZE_PT = 20
    }

    override val annotationTool: AnnotationTool
        get() = AnnotationTool.REDACTION

    // Whether the user is redacting with selected text (true) or with the area tool (false).
    private var isRedactingText = false

    override val pageModeHandlerType: PageModeHandlerType
        get() = PageModeHandlerType.REDACTION_ANNOTATION

    override fun createAnnotation(selectedTextRects: List<RectF>): BaseRectsAnnotation {
        // Rects start empty and are filled later by applyRectsToAnnotation.
        val redactionAnnotation = RedactionAnnotation(pageIndex, emptyList())
        redactionAnnotation.color = handler.getColor()
        redactionAnnotation.fillColor = handler.getFillColor()
        redactionAnnotation.outlineColor = handler.getOutlineColor()
        redactionAnnotation.overlayText = handler.getOverlayText()
        redactionAnnotation.setRepeatOverlayText(handler.getRepeatOverlayText())
        redactionAnnotation.setRepeatOverlayText(handler.getRepeatOverlayText())
        return redactionAnnotation
    }

    /**
     * False lets text redaction cover partial words rather than snapping to whole words.
     */
    override val onlyIncludeFullWords: Boolean
        get() = false

    /**
     * Each redaction stays a separate annotation and is never merged into an earlier one.
     */
    override fun mergeMarkupAnnotations() = false

    override fun applyRectsToAnnotation(
        annotation: BaseRectsAnnotation,
        selectedTextRects: List<RectF>,
        selectedScreenRect: RectF,
    ) {
        if (isRedactingText) {
            super.applyRectsToAnnotation(annotation, selectedTextRects, selectedScreenRect)
        } else {
            // We draw a redaction annotation with the user selected area.
            val pageLayout = pageLayout ?: return
            // Despite the variable name, this matrix maps PDF to view; the utility uses it to
            // convert view coordinates back into PDF points.
            val screenToPdfTransformation = pageLayout.getPdfToViewTransformation(null)
            val pdfRect = RectF()
            TransformationUtils.convertViewRectToPdfRect(selectedScreenRect, pdfRect, screenToPdfTransformation)

            // An area redaction has exactly one rect, equal to its bounding box.
            annotation.boundingBox = pdfRect
            annotation.rects = listOf(pdfRect)
        }
    }

    override fun highlightTextRects(): Boolean {
        return isRedactingText
    }

    override fun isValidAnnotation(annotation: BaseRectsAnnotation): Boolean {
        // Annotations with a large enough bounding box are always valid.
        if (abs(annotation.boundingBox.width()) > MINIMUM_SIZE_PT &&
            (abs(annotation.boundingBox.height()) > MINIMUM_SIZE_PT)
        ) {
            return true
        }

        // If we are redacting text then the annotation is valid as long as it has rects.
        if (isRedactingText && annotation.rects.isNotEmpty()) {
            return true
        }

        // An empty rect list always yields false here.
        return annotation.rects.any {
            val width = abs(it.width())
            val height = abs(it.height())
            width > MINIMUM_SIZE_PT && height > MINIMUM_SIZE_PT
        }
    }

    override val showSelectionRect: Boolean
        // The selection rectangle is only shown when redacting an area instead of text.
        get() = !isRedactingText

    override fun finishEditing() {
        // Invalid annotations are removed from the page and cleared before the base class
        // finishes, so super never sees them.
        annotation?.let { annotation ->
            val document = document ?: return
            if (!isValidAnnotation(annotation)) {
                // Removal runs on the main dispatcher on a new scope, so it completes after this
                // method returns while the field is already null.
                CoroutineScope(Dispatchers.Main).launch {
                    document.annotationProvider.removeAnnotationFromPage(annotation)
                }
                this.annotation = null
            }
        }
        super.finishEditing()
    }

    override fun onMarkingUpStarted(touchRect: RectF) {
        // If the user has touched any text then we try to redact that text otherwise we create a regular annotation.
        isRedactingText = checkIfTextWasHit(touchRect)
    }

    private fun checkIfTextWasHit(touchRect: RectF): Boolean {
        // Without a document or page layout, text can't be tested, so the gesture is treated as an
        // area redaction.
        val pdfDocument = document ?: return false
        val pageLayout = pageLayout ?: return false
        val screenToPdfTransformation = pageLayout.getPdfToViewTransformation(null)

        val pdfRect = RectF()
        TransformationUtils.convertViewRectToPdfRect(touchRect, pdfRect, screenToPdfTransformation)
        val textRects = pdfDocument.getPageTextRects(pageIndex, pdfRect, true, false)
        return textRects.isNotEmpty()
    }
}
