/*
 * Sets up the text-markup base for underlining. It reports the underline tool and the
 * UNDERLINE_ANNOTATIONS type, and its factory builds an UnderlineAnnotation on the given page with
 * an empty rect list.
 */
package com.pspdfkit.internal.views.page.handler

import androidx.annotation.RestrictTo
import com.pspdfkit.annotations.UnderlineAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class UnderlineAnnotationModeHandler(handler: AnnotationCreationSpecialModeHandler, toolVariant: AnnotationToolVariant) : TextMarkupAnnotationModeHandler(
    handler,
    toolVariant,
    AnnotationTool.UNDERLINE,
    PageModeHandlerType.UNDERLINE_ANNOTATIONS,
    { pageIndex -> UnderlineAnnotation(pageIndex, emptyList()) }
)
