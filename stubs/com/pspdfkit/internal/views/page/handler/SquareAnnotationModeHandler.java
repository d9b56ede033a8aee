// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.SquareAnnotationModeHandler
// (the page handler that draws square annotations: a rectangle dragged from corner to corner).
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.internal.annotations.shapes.SimpleShape;
import com.pspdfkit.internal.annotations.shapes.annotations.SimpleAnnotationShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * Builds each new square shape from the creation handler's color, fill, thickness and alpha, plus
 * the border style preset.
 */
public class SquareAnnotationModeHandler extends VariantAwareBaseShapeAnnotationModeHandler<SimpleAnnotationShape> {
    public SquareAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant) {
        super(handler, annotationToolVariant);
    }

    @Override
    public SimpleAnnotationShape createNewDrawnShape() {
        return new SimpleAnnotationShape(handler.getColor(), handler.getFillColor(), handler.getThickness(), handler.getAlpha(), getBorderStylePreset(), SimpleShape.Type.SQUARE);
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.SQUARE_ANNOTATIONS;
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.SQUARE;
    }
}
