/*
 * Maps a PolygonShape's vertices to and from a PolygonAnnotation, converting every point to PDF
 * coordinates. At least two points are required. With fewer, creation returns null and apply
 * returns false before any property is written.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.PolygonAnnotation;
import com.pspdfkit.internal.annotations.shapes.PolygonShape;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;

public class PolygonAnnotationShape extends BaseLineAnnotationShape<PolygonShape> {

    @SuppressWarnings({"WeakerAccess", "unused"})
    public PolygonAnnotationShape() {
        super(new PolygonShape());
    }

    public PolygonAnnotationShape(int color, int fillColor, float alpha, float borderWidth, @NonNull BorderStylePreset borderStylePreset) {
        super(new PolygonShape(color, fillColor, alpha, borderWidth, borderStylePreset));
    }

    public PolygonAnnotationShape(PolygonShape shape) {
        super(shape);
    }

    @Override
    @Nullable
    public Annotation createAnnotation(int page, @NonNull Matrix pdfToViewTransformationMatrix, float scaleFactor) {
        final List<PointF> pointsInPdfCoordinates = getPointsInPdfCoordinates(pdfToViewTransformationMatrix, scaleFactor);
        // Two points are enough here; no three-vertex minimum is checked.
        if (pointsInPdfCoordinates.size() < 2) return null;
        PolygonAnnotation annotation = new PolygonAnnotation(page, pointsInPdfCoordinates);
        updateAnnotationProperties(annotation);
        return annotation;
    }

    @Override
    public boolean applyToAnnotation(@NonNull Annotation annotation, @NonNull Matrix pdfToViewTransformationMatrix, float scaleFactor) {
        if (!(annotation instanceof PolygonAnnotation)) {
            throw new IllegalArgumentException("You need to pass a PolygonAnnotation to this shape.");
        }

        boolean annotationChanged = false;

        final List<PointF> linePointsInPdfCoords = getPointsInPdfCoordinates(pdfToViewTransformationMatrix, scaleFactor);
        // Returning early also skips updateAnnotationProperties, so color or width changes are not
        // applied while the shape has fewer than two points.
        if (linePointsInPdfCoords.size() < 2) return false;

        PolygonAnnotation polygonAnnotation = (PolygonAnnotation) annotation;

        // List equality compares the vertices in order, so the same points in a different order
        // still count as a change.
        if (!polygonAnnotation.getPoints().equals(linePointsInPdfCoords)) {
            polygonAnnotation.setPoints(linePointsInPdfCoords);
            annotationChanged = true;
        }

        annotationChanged |= updateAnnotationProperties(annotation);
        return annotationChanged;
    }
}
