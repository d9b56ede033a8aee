// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.MarkupAnnotationModeHandler
// (the base of the page handlers that mark up the text a user selects: highlight, underline,
// strikeout, squiggly, redaction). The stand-in shows no pages, so no text is selected on it: it
// keeps the creation handler, the tool variant, the page it is entered on and the annotation being
// made, and hands a new annotation to the handler.
package com.pspdfkit.internal.views.page.handler

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.views.page.PageLayout
import com.pspdfkit.internal.views.page.SpecialModeView
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal abstract class MarkupAnnotationModeHandler(
    protected val handler: AnnotationCreationSpecialModeHandler,
    override val annotationToolVariant: AnnotationToolVariant,
) : AnnotationPageModeHandler {
    /** The page this handler marks up. */
    var pageIndex: Int = 0

    /** The page layout the handler was entered on, or null before entering. */
    protected var pageLayout: PageLayout? = null

    /** The document of that page, or null before entering. */
    protected var document: InternalPdfDocument? = null

    /** The annotation being marked up, or null. */
    protected var annotation: BaseRectsAnnotation? = null

    abstract override val annotationTool: AnnotationTool

    abstract override val pageModeHandlerType: PageModeHandlerType

    /** A new annotation for the selected text's rects, or null to make none. */
    abstract fun createAnnotation(selectedTextRects: List<RectF>): BaseRectsAnnotation?

    /** Called once a new annotation was added to the page; subclasses act on it (the base has nothing to add). */
    open fun onNewAnnotationAdded(addedAnnotation: BaseRectsAnnotation, handler: AnnotationCreationSpecialModeHandler) {
    }

    /** Whether a new markup of the same kind next to an earlier one is merged into it. */
    open fun mergeMarkupAnnotations(): Boolean = true

    /** Whether a selection takes whole words only. */
    open val onlyIncludeFullWords: Boolean
        get() = true

    /** Whether the selection rectangle is drawn while marking up. */
    open val showSelectionRect: Boolean
        get() = false

    /** Whether the text under the selection is highlighted while marking up. */
    open fun highlightTextRects(): Boolean = true

    /** Sets the annotation's rects to the selected text's rects (and its bounding box to their union). */
    open fun applyRectsToAnnotation(annotation: BaseRectsAnnotation, selectedTextRects: List<RectF>, selectedScreenRect: RectF) {
        annotation.rects = selectedTextRects
        val bounds = RectF()
        selectedTextRects.forEach { bounds.union(it) }
        annotation.boundingBox = bounds
    }

    /** Whether the marked-up annotation is kept. */
    open fun isValidAnnotation(annotation: BaseRectsAnnotation): Boolean = annotation.rects.isNotEmpty()

    /** Called when a touch starts marking up at [touchRect]. */
    open fun onMarkingUpStarted(touchRect: RectF) {
    }

    /** Ends the current markup: the annotation is no longer edited. */
    open fun finishEditing() {
        annotation = null
    }

    override fun onEnterMode(specialModeView: SpecialModeView) {
        val layout = specialModeView.parentView
        pageLayout = layout
        layout.state?.let {
            pageIndex = it.pageIndex
            document = it.document
        }
        handler.onEnterAnnotationCreationMode(this)
    }

    override fun onExitMode(): Boolean {
        finishEditing()
        handler.onExitAnnotationCreationMode(this)
        return false
    }

    override fun onRecycleMode(): Boolean {
        finishEditing()
        handler.onRecycleAnnotationCreationMode(this)
        return false
    }

    override fun onChangeMode(): Boolean = false

    override fun onDraw(canvas: Canvas) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    override fun onPageViewUpdated(pdfToViewMatrix: Matrix) {
    }
}
