package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.SquigglyAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/**
 * Handler for SQUIGGLY annotation creation
 */
internal class SquigglyAnnotationModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant,
) : TextMarkupAnnotationModeHandler(
    handler,
    toolVariant,
    AnnotationTool.SQUIGGLY,
    PageModeHandlerType.SQUIGGLY_ANNOTATIONS,
    { pageIndex: Int ->
        SquigglyAnnotation(
            pageIndex,
            emptyList(),
        )
    },
)
