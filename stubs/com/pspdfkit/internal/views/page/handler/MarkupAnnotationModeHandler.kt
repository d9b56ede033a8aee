// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.MarkupAnnotationModeHandler
// (the base of the page handlers that mark up the text a user selects: highlight, underline,
// strikeout, squiggly). The stand-in shows no pages, so no text is selected on it: it keeps the
// creation handler, the tool variant and the page, and hands a new annotation to the handler.
package com.pspdfkit.internal.views.page.handler

import android.graphics.RectF
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal abstract class MarkupAnnotationModeHandler(
    protected val handler: AnnotationCreationSpecialModeHandler,
    val annotationToolVariant: AnnotationToolVariant,
) {
    /** The page this handler marks up. */
    var pageIndex: Int = 0

    abstract val annotationTool: AnnotationTool

    abstract val pageModeHandlerType: PageModeHandlerType

    /** A new annotation for the selected text's rects, or null to make none. */
    abstract fun createAnnotation(selectedTextRects: List<RectF>): BaseRectsAnnotation?

    /** Called once a new annotation was added to the page; subclasses act on it (the base has nothing to add). */
    open fun onNewAnnotationAdded(addedAnnotation: BaseRectsAnnotation, handler: AnnotationCreationSpecialModeHandler) {
    }

    /** Whether a new markup of the same kind next to an earlier one is merged into it. */
    open fun mergeMarkupAnnotations(): Boolean = true
}
