// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.views.page.handler.AnnotationPageModeHandler
// (a page's handler of one annotation creation tool and variant).
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

interface AnnotationPageModeHandler : PageModeHandler {
    val annotationTool: AnnotationTool

    val annotationToolVariant: AnnotationToolVariant
}
