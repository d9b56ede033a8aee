/*
 * Lets the user draw straight line annotations by plugging line-specific pieces into the shared
 * shape-drawing base handler. The pieces are the LINE tool identity, the line page-mode type, and
 * a new LineAnnotationShape styled from the creation handler's current settings. While dragging,
 * only angular guides are drawn.
 */
package com.pspdfkit.internal.views.page.handler;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.annotations.shapes.annotations.LineAnnotationShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * Special mode handler responsible for drawing line annotations.
 */
public class LineAnnotationModeHandler extends BaseShapeAnnotationModeHandler<LineAnnotationShape> {

    public LineAnnotationModeHandler(@NonNull AnnotationCreationSpecialModeHandler handler,
                                     @Nullable AnnotationToolVariant annotationToolVariant) {
        super(handler, annotationToolVariant);
    }

    @Override
    public void drawExtendedGuideLines(@NonNull PointF startPoint, @NonNull PointF endPoint) {
        // Only the angular guides are drawn for a line, spanning from the drag start point to the
        // current end point.
        angularGuides.drawGuides(startPoint, endPoint);
    }

    @NonNull
    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.LINE;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.LINE_ANNOTATIONS;
    }

    @Override
    public LineAnnotationShape createNewDrawnShape() {
        // Each new shape reads the color, fill color, thickness, alpha, border style preset and
        // line ends from the creation handler at creation time, so a settings change applies to
        // the next line drawn.
        return new LineAnnotationShape(handler.getColor(),
                handler.getFillColor(),
                handler.getThickness(),
                handler.getAlpha(),
                handler.getBorderStylePreset(),
                handler.getLineEnds());
    }
}
