/*
 * Circle shape tool: each call to createNewDrawnShape builds a new SimpleAnnotationShape of type
 * CIRCLE from the handler's current color, fill color, thickness, alpha and border style preset.
 * Resize guides are attached only when the configuration enables selected-annotation resize
 * guides.
 */
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.annotations.shapes.SimpleShape;
import com.pspdfkit.internal.annotations.shapes.annotations.SimpleAnnotationShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.page.handler.utils.DrawingResizeGuidesController;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class CircleAnnotationModeHandler extends VariantAwareBaseShapeAnnotationModeHandler<SimpleAnnotationShape> {

    public CircleAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant) {
        super(handler, annotationToolVariant);
        PdfConfiguration config = handler.getConfiguration();
        // When the setting is off, no guide controller is set here.
        if (config.getSelectedAnnotationResizeGuidesEnabled()) {
            setGuideLinesController(new DrawingResizeGuidesController(config));
        }
    }

    @Override
    public SimpleAnnotationShape createNewDrawnShape() {
        // Unlike the polygon handlers, which reuse one open shape, every call returns a new shape
        // carrying the current tool settings.
        return new SimpleAnnotationShape(handler.getColor(), handler.getFillColor(), handler.getThickness(), handler.getAlpha(), getBorderStylePreset(), SimpleShape.Type.CIRCLE);
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.CIRCLE_ANNOTATIONS;
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.CIRCLE;
    }
}
