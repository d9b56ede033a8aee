// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.InkAnnotationModeHandler
// (the page handler that draws ink: a stroke follows the finger and, when the finger lifts, is
// written to the page as an ink annotation in PDF coordinates).
package com.pspdfkit.internal.views.page.handler;

import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.internal.annotations.shapes.Shape;
import com.pspdfkit.internal.annotations.shapes.annotations.InkAnnotationShape;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.List;

public class InkAnnotationModeHandler extends BaseShapeAnnotationModeHandler<InkAnnotationShape> {
    /** The ink annotation written last, or null. */
    protected InkAnnotation lastInkAnnotation;

    public InkAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant annotationToolVariant) {
        super(handler, annotationToolVariant);
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.INK;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.INK_ANNOTATIONS;
    }

    @Override
    public InkAnnotationShape createNewDrawnShape() {
        InkAnnotationShape shape = new InkAnnotationShape(handler.getColor(), handler.getFillColor(), handler.getThickness(), handler.getAlpha());
        shape.setDrawingProgress(Shape.DrawingProgress.IN_PROGRESS);
        return shape;
    }

    /** Writes the stroke drawn last to the page as a new ink annotation. */
    @Override
    public void saveAnnotations() {
        InkAnnotationShape shape = currentlyDrawnShape;
        if (shape == null || !shape.isShapeValid() || document == null) return;
        List<List<PointF>> lines = shape.getLinesInPdfCoordinates(pdfToViewTransformation, currentScale);
        InkAnnotation inkAnnotation = new InkAnnotation(pageIndex);
        inkAnnotation.setLines(lines);
        inkAnnotation.setColor(shape.getColor());
        inkAnnotation.setFillColor(shape.getFillColor());
        inkAnnotation.setAlpha(shape.getAlpha());
        inkAnnotation.setLineWidth(shape.getBorderWidth());
        document.getAnnotationProvider().addAnnotationToPage(inkAnnotation);
        lastInkAnnotation = inkAnnotation;
        onAnnotationCreated(inkAnnotation);
        onInkAnnotationFinalized(inkAnnotation);
    }

    /** Called when an annotation was written to the page (nothing more by default). */
    public void onAnnotationCreated(Annotation annotation) {
    }

    /** Called when a stroke was written as [inkAnnotation] (nothing more by default). */
    public void onInkAnnotationFinalized(InkAnnotation inkAnnotation) {
    }
}
