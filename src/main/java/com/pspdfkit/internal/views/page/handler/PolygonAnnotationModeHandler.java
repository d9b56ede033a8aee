/*
 * Gives the shared polygon base handler its polygon-specific parts: the POLYGON tool, the
 * POLYGON_ANNOTATIONS handler type, and the factory for new shapes. Each PolygonAnnotationShape
 * reads colour, fill colour, thickness and alpha from the creation handler when it is built.
 * Changes made there therefore apply to the next shape created.
 */
package com.pspdfkit.internal.views.page.handler;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.annotations.shapes.annotations.PolygonAnnotationShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * Interaction handler for creating and editing polygon annotations.
 */
public class PolygonAnnotationModeHandler extends BasePolygonAnnotationModeHandler<PolygonAnnotationShape> {

    public PolygonAnnotationModeHandler(
            @NonNull AnnotationCreationSpecialModeHandler handler,
            @NonNull AnnotationToolVariant toolVariant) {
        super(handler, toolVariant);
    }

    @NonNull
    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.POLYGON;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.POLYGON_ANNOTATIONS;
    }

    @NonNull
    @Override
    public PolygonAnnotationShape getNewShapeInstance() {
        // The border style comes from the inherited getBorderStylePreset, not from the creation
        // handler as the other style values do.
        return new PolygonAnnotationShape(
                handler.getColor(),
                handler.getFillColor(),
                handler.getThickness(),
                handler.getAlpha(),
                getBorderStylePreset());
    }
}
