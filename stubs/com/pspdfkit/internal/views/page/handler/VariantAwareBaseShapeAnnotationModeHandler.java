// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.VariantAwareBaseShapeAnnotationModeHandler
// (a shape-drawing page handler of one tool variant; the stand-in adds nothing to its base).
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.internal.annotations.shapes.annotations.AnnotationShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public abstract class VariantAwareBaseShapeAnnotationModeHandler<T extends AnnotationShape> extends BaseShapeAnnotationModeHandler<T> {
    protected VariantAwareBaseShapeAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant) {
        super(handler, annotationToolVariant);
    }
}
