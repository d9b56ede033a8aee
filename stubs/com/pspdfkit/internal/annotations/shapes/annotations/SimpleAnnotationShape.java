// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.annotations.SimpleAnnotationShape
// (the shape of a square or circle annotation: the drawn rectangle or ellipse becomes the
// annotation's bounding box in PDF coordinates).
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.CircleAnnotation;
import com.pspdfkit.annotations.SquareAnnotation;
import com.pspdfkit.internal.annotations.shapes.SimpleShape;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public class SimpleAnnotationShape extends BorderAnnotationShape<SimpleShape> {
    public SimpleAnnotationShape(int color, int fillColor, float strokeWidth, float alpha, BorderStylePreset borderStylePreset, SimpleShape.Type type) {
        super(new SimpleShape(color, fillColor, strokeWidth, alpha, borderStylePreset, type));
    }

    public SimpleAnnotationShape(SimpleShape shape) {
        super(shape);
    }

    /** The drawn rect in PDF coordinates. */
    private RectF getPdfRect(Matrix pdfToViewMatrix, float scale) {
        RectF rect = drawingShape.getRect();
        RectF viewRect = new RectF(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale);
        RectF pdfRect = new RectF();
        TransformationUtils.convertViewRectToPdfRect(viewRect, pdfRect, pdfToViewMatrix);
        return pdfRect;
    }

    @Override
    public Annotation createAnnotation(int pageIndex, Matrix pdfToViewMatrix, float scale) {
        if (!drawingShape.isShapeValid()) return null;
        RectF pdfRect = getPdfRect(pdfToViewMatrix, scale);
        Annotation annotation = drawingShape.getType() == SimpleShape.Type.CIRCLE
                ? new CircleAnnotation(pageIndex, pdfRect)
                : new SquareAnnotation(pageIndex, pdfRect);
        updateAnnotationProperties(annotation);
        return annotation;
    }

    @Override
    public boolean applyToAnnotation(Annotation annotation, Matrix pdfToViewMatrix, float scale) {
        boolean changed = false;
        if (drawingShape.isShapeValid()) {
            RectF pdfRect = getPdfRect(pdfToViewMatrix, scale);
            if (!pdfRect.equals(annotation.getBoundingBox())) {
                annotation.setBoundingBox(pdfRect);
                changed = true;
            }
        }
        return updateAnnotationProperties(annotation) | changed;
    }
}
