/*
 * Polyline variant that also syncs line ends and turns the drawn points into a PolylineAnnotation.
 * applyToAnnotation writes the shape's points, converted to PDF coordinates, into an existing
 * polyline annotation and then writes its style. createAnnotation builds a new annotation from the
 * same points. Both need at least two points. Line ends move from shape to annotation in
 * updateAnnotationProperties and from annotation to shape in setAnnotation.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import androidx.core.util.Pair;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.PolylineAnnotation;
import com.pspdfkit.internal.annotations.shapes.PolylineShape;
import com.pspdfkit.internal.utilities.PresentationUtils;

import java.util.List;
import java.util.Objects;

abstract class BasePolylineAnnotationShape<ShapeDelegate extends PolylineShape> extends BaseLineAnnotationShape<ShapeDelegate> {
    public BasePolylineAnnotationShape(ShapeDelegate shape) {
        super(shape);
    }

    @Override
    public boolean applyToAnnotation(Annotation annotation, Matrix matrix, float f) {
        if (annotation instanceof PolylineAnnotation) {
            List<PointF> pointsInPdfCoordinates = getPointsInPdfCoordinates(matrix, f);
            // With fewer than two points, the annotation is left untouched, style included, and no
            // change is reported.
            if (pointsInPdfCoordinates.size() < 2) {
                return false;
            }
            PolylineAnnotation polylineAnnotation = (PolylineAnnotation) annotation;
            boolean equals = polylineAnnotation.getPoints().equals(pointsInPdfCoordinates);
            if (!equals) {
                polylineAnnotation.setPoints(pointsInPdfCoordinates);
            }
            // The | means the style is written even when the points were already equal.
            return updateAnnotationProperties(annotation) | !equals;
        }
        throw new IllegalArgumentException("You need to pass a PolylineAnnotation to this shape.");
    }

    @Override
    public Annotation createAnnotation(int i, Matrix matrix, float f) {
        List<PointF> pointsInPdfCoordinates = getPointsInPdfCoordinates(matrix, f);
        // A shape with fewer than two points produces no annotation. i goes straight to the
        // PolylineAnnotation constructor.
        if (pointsInPdfCoordinates.size() < 2) {
            return null;
        }
        PolylineAnnotation polylineAnnotation = new PolylineAnnotation(i, pointsInPdfCoordinates);
        updateAnnotationProperties(polylineAnnotation);
        return polylineAnnotation;
    }

    @Override
    public boolean hasProperties(int i, int i2, float f, BorderStyle borderStyle, BorderEffect borderEffect, float f2, List<Integer> list, float f3, Pair objectPair) {
        // Extends the parent check with the line ends, which are compared to the trailing pair.
        return super.hasProperties(i, i2, f, borderStyle, borderEffect, f2, list, f3, objectPair) && Objects.equals(((PolylineShape) this.drawingShape).getLineEnds(), objectPair);
    }

    @Override
    public boolean setAnnotation(Annotation annotation, Matrix matrix, float f, boolean z) {
        boolean changed = super.setAnnotation(annotation, matrix, f, z);
        Pair lineEnds = PresentationUtils.getLineEnds(annotation);
        // Only a non-null, differing pair from the annotation is copied; a null pair leaves the
        // shape's ends as they are.
        if (!Objects.equals(lineEnds, ((PolylineShape) this.drawingShape).getLineEnds()) && lineEnds != null) {
            ((PolylineShape) this.drawingShape).setLineEnds(lineEnds);
            return true;
        }
        return changed;
    }

    @Override
    public boolean updateAnnotationProperties(Annotation annotation) {
        boolean updateAnnotationProperties = super.updateAnnotationProperties(annotation);
        Pair lineEnds = PresentationUtils.getLineEnds(annotation);
        Pair lineEnds2 = ((PolylineShape) this.drawingShape).getLineEnds();
        if (!Objects.equals(lineEnds, lineEnds2)) {
            // Null members of the shape's pair are written as NONE, so (null, x) becomes (NONE, x)
            // on the annotation.
            LineEndType lineEndType = (LineEndType) lineEnds2.first;
            if (lineEndType == null) {
                lineEndType = LineEndType.NONE;
            }
            LineEndType lineEndType2 = (LineEndType) lineEnds2.second;
            if (lineEndType2 == null) {
                lineEndType2 = LineEndType.NONE;
            }
            return updateAnnotationProperties | PresentationUtils.setLineEnds(annotation, lineEndType, lineEndType2);
        }
        return updateAnnotationProperties;
    }
}
