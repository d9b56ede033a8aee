/*
 * Supplies the highlight tool and its page handler type to the shared text-markup handler, which
 * creates each new highlight through the given page-index factory.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.HighlightAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/**
 * The factory starts every highlight with an empty rect list for the given page.
 */
internal open class HighlightAnnotationModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant
) : TextMarkupAnnotationModeHandler(
    handler,
    toolVariant,
    AnnotationTool.HIGHLIGHT,
    PageModeHandlerType.HIGHLIGHT_ANNOTATIONS,
    { pageIndex: Int -> HighlightAnnotation(pageIndex, emptyList()) }
)
