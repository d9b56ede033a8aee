/*
 * Base for text-markup creation modes. Subclasses supply a fixed tool, page-mode type and
 * annotation factory. The two property overrides and createAnnotation hand these back to
 * MarkupAnnotationModeHandler, and the factory gets the handler's current pageIndex.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.RectF
import androidx.annotation.RestrictTo
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal abstract class TextMarkupAnnotationModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant,
    private val tool: AnnotationTool,
    private val type: PageModeHandlerType,
    private val annotationCreator: (Int) -> BaseRectsAnnotation?
) : MarkupAnnotationModeHandler(handler, toolVariant) {
    /**
     * Calls the factory only when some text rects are selected, and returns null for an empty
     * list. The rects are not passed to the factory.
     */
    override fun createAnnotation(selectedTextRects: List<RectF>): BaseRectsAnnotation? {
        return if (selectedTextRects.isNotEmpty()) {
            return annotationCreator(pageIndex) as BaseRectsAnnotation?
        } else {
            null
        }
    }

    override val annotationTool: AnnotationTool
        get() = tool
    override val pageModeHandlerType: PageModeHandlerType
        get() = type
}
