/*
 * Highlight creation handler for the INSTANT_HIGHLIGHT_COMMENT tool. It marks each new highlight
 * as an Instant comment root and then opens the annotation editor so the user can enter a comment.
 */
package com.pspdfkit.instant.internal.views.page

import android.graphics.RectF
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.views.page.handler.HighlightAnnotationModeHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class InstantHighlightCommentCreationModeHandler(handler: AnnotationCreationSpecialModeHandler,
                                                          toolVariant: AnnotationToolVariant) : HighlightAnnotationModeHandler(handler, toolVariant) {
    override val annotationTool: AnnotationTool
        get() = AnnotationTool.INSTANT_HIGHLIGHT_COMMENT

    override fun createAnnotation(selectedTextRects: List<RectF>): BaseRectsAnnotation? {
        // If the superclass returns null, nothing is marked and null is passed on.
        return super.createAnnotation(selectedTextRects)?.apply {
            internal.markAsInstantCommentRoot()
        }
    }

    override fun onNewAnnotationAdded(addedAnnotation: BaseRectsAnnotation, handler: AnnotationCreationSpecialModeHandler) {
        // The base handling runs first, and only then is the editor opened for the added
        // annotation.
        super.onNewAnnotationAdded(addedAnnotation, handler)

        // Show the annotation editor so the user can enter a comment.
        handler.showAnnotationEditor(addedAnnotation)
    }

    /**
     * Always false for this tool, so the base class's markup merging is not used.
     */
    override fun mergeMarkupAnnotations(): Boolean {
        return false
    }
}
