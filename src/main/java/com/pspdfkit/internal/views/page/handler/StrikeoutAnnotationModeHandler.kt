package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.StrikeOutAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/**
 * Handler for STRIKEOUT annotation creation
 */
internal class StrikeoutAnnotationModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant,
) : TextMarkupAnnotationModeHandler(
    handler,
    toolVariant,
    AnnotationTool.STRIKEOUT,
    PageModeHandlerType.STRIKEOUT_ANNOTATIONS,
    { pageIndex: Int ->
        StrikeOutAnnotation(
            pageIndex,
            emptyList(),
        )
    },
)
