// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.SignatureAnnotationModeHandler
// (the page handler that places signatures, with the page's annotation hit detector). The stand-in shows no pages: it registers with the
// annotation creation handler while its tool is on and takes no touches.
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.internal.views.page.helpers.AnnotationHitDetector;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class SignatureAnnotationModeHandler extends PlainAnnotationModeHandler {
    private final AnnotationHitDetector annotationHitDetector;

    public SignatureAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant, AnnotationHitDetector annotationHitDetector) {
        super(handler, annotationToolVariant);
        this.annotationHitDetector = annotationHitDetector;
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.SIGNATURE;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.SIGNATURE_ANNOTATIONS;
    }
}
