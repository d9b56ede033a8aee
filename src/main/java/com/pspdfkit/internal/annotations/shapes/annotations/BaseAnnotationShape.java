/*
 * Wraps a drawing shape and keeps its style in step with an annotation. Drawing, point input,
 * progress, hiding and measurement calls go straight to the wrapped shape. setAnnotation copies
 * color, fill color, alpha and stroke width from the annotation into the shape, and
 * updateAnnotationProperties copies the same four values back. Each compares before setting and
 * returns true only if something changed. Subclasses extend both directions with more fields, and
 * createAnnotation returns null at this level.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.internal.annotations.shapes.BaseShape;
import com.pspdfkit.internal.annotations.shapes.Shape;
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties;

public class BaseAnnotationShape<DrawingShape extends BaseShape> implements AnnotationShape {

    /**
     * This is the shape that receives every forwarded call, and subclasses read it directly. It is
     * final, so each wrapper drives one shape for its whole life.
     */
    protected final DrawingShape drawingShape;

    public BaseAnnotationShape(DrawingShape drawingShape) {
        this.drawingShape = drawingShape;
    }

    /**
     * Ink annotations keep their width as a line width and all other types as a border width, so
     * both sync directions compare the shape's stroke width against this one value.
     */
    private float getBorderWidth(Annotation annotation) {
        if (annotation.getType() == AnnotationType.INK) {
            return ((InkAnnotation) annotation).getLineWidth();
        } else {
            return annotation.getBorderWidth();
        }
    }

    @Override
    public void addPoint(PointF pointF, Matrix matrix, float f) {
        drawingShape.addPoint(pointF, matrix, f);
    }

    /**
     * The matrix and scale are ignored because only style flows back here; subclasses that own
     * geometry override this to write points too.
     */
    @Override
    public boolean applyToAnnotation(Annotation annotation, Matrix matrix, float f) {
        return updateAnnotationProperties(annotation);
    }

    @Override
    public final void draw(Canvas canvas, Paint paint, Paint paint2) {
        drawingShape.draw(canvas, paint, paint2);
    }

    @Override
    public final void drawUnscaled(Canvas canvas, Paint paint, Paint paint2) {
        drawingShape.drawUnscaled(canvas, paint, paint2);
    }

    @Override
    public Shape.DrawingProgress getDrawingProgress() {
        return drawingShape.getDrawingProgress();
    }

    @Override
    public String getMeasurementText() {
        return drawingShape.getMeasurementValueText();
    }

    @Override
    public void hide() {
        drawingShape.hide();
    }

    @Override
    public boolean isMeasurement() {
        // This is true exactly when the shape holds measurement properties, whether they were set
        // through setMeasurementProperties or by a subclass during sync.
        return drawingShape.getMeasurementProperties() != null;
    }

    @Override
    public boolean isShapeValid() {
        return drawingShape.isShapeValid();
    }

    @Override
    public boolean setAnnotation(Annotation annotation, Matrix matrix, float f, boolean z) {
        boolean z2;
        if (drawingShape.getColor() != annotation.getColor()) {
            drawingShape.setColor(annotation.getColor());
            z2 = true;
        } else {
            z2 = false;
        }
        if (drawingShape.getFillColor() != annotation.getFillColor()) {
            drawingShape.setFillColor(annotation.getFillColor());
            z2 = true;
        }
        if (drawingShape.getAlpha() != annotation.getAlpha()) {
            drawingShape.setAlpha(annotation.getAlpha());
            z2 = true;
        }
        // Stroke width is checked last, so returning early here skips no other field.
        if (drawingShape.getStrokeWidth() != getBorderWidth(annotation)) {
            drawingShape.setStrokeWidth(getBorderWidth(annotation));
            return true;
        }
        return z2;
    }

    @Override
    public boolean setCurrentPageScaleAndMatrix(float f, Matrix matrix) {
        return drawingShape.setCurrentPageScaleAndMatrix(f, matrix);
    }

    @Override
    public void setDrawingProgress(Shape.DrawingProgress drawingProgress) {
        drawingShape.setDrawingProgress(drawingProgress);
    }

    @Override
    public void setMeasurementProperties(MeasurementProperties measurementProperties) {
        drawingShape.setMeasurementProperties(measurementProperties);
    }

    @Override
    public boolean showMeasurementText(boolean z) {
        return drawingShape.showMeasurementText(z);
    }

    /**
     * This is the reverse of setAnnotation: the shape's values overwrite the annotation's, again
     * only where they differ, and the result tells the caller whether the annotation was modified.
     */
    public boolean updateAnnotationProperties(Annotation annotation) {
        boolean z;
        if (drawingShape.getColor() != annotation.getColor()) {
            annotation.setColor(drawingShape.getColor());
            z = true;
        } else {
            z = false;
        }
        if (drawingShape.getFillColor() != annotation.getFillColor()) {
            annotation.setFillColor(drawingShape.getFillColor());
            z = true;
        }
        if (drawingShape.getAlpha() != annotation.getAlpha()) {
            annotation.setAlpha(drawingShape.getAlpha());
            z = true;
        }
        // Like setAnnotation, ink annotations take the stroke width as their line width.
        if (drawingShape.getStrokeWidth() != getBorderWidth(annotation)) {
            if (annotation.getType() == AnnotationType.INK) {
                ((InkAnnotation) annotation).setLineWidth(drawingShape.getStrokeWidth());
            } else {
                annotation.setBorderWidth(drawingShape.getStrokeWidth());
            }
            return true;
        }
        return z;
    }

    @Override
    public boolean setAnnotation(Annotation annotation, Matrix matrix, float f) {
        // z defaults to true, which in the line subclasses means the shape is finished after its
        // points are replaced.
        return setAnnotation(annotation, matrix, f, true);
    }

    @Override
    public Annotation createAnnotation(int i, Matrix matrix, float f) {
        return null;
    }
}
