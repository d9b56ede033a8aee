/*
 * Gives the shared polygon base handler its polyline-specific parts: the POLYLINE tool, the
 * POLYLINE_ANNOTATIONS handler type, and a shape factory that also carries line ends. A double tap
 * ends the current shape through finishShapeDrawing. Every style value for a new shape, including
 * the border style preset, is read from the creation handler at construction time.
 */
package com.pspdfkit.internal.views.page.handler;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.annotations.shapes.annotations.PolylineAnnotationShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * Interaction handler for creating and editing polyline annotations.
 */
public class PolylineAnnotationModeHandler extends BasePolygonAnnotationModeHandler<PolylineAnnotationShape> {

    public PolylineAnnotationModeHandler(
            @NonNull AnnotationCreationSpecialModeHandler handler,
            @NonNull AnnotationToolVariant toolVariant) {
        super(handler, toolVariant);
    }

    @NonNull
    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.POLYLINE;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.POLYLINE_ANNOTATIONS;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        // Ends the shape being drawn at any double tap, whatever its position, and reports the
        // event as consumed.
        finishShapeDrawing();
        return true;
    }

    @NonNull
    @Override
    public PolylineAnnotationShape getNewShapeInstance() {
        // Unlike the polygon shape, the border style preset here is taken directly from the
        // creation handler, and the line ends are passed in as well.
        return new PolylineAnnotationShape(
                handler.getColor(),
                handler.getFillColor(),
                handler.getThickness(),
                handler.getAlpha(),
                handler.getBorderStylePreset(), handler.getLineEnds());
    }
}
