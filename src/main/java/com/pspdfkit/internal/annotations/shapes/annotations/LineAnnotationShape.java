/*
 * Maps a two-point line shape to and from a LineAnnotation. The first two points of the shape,
 * converted to PDF coordinates, become the annotation's start and end. Any further points are
 * ignored. If fewer than two points exist, creation returns null and apply changes nothing.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import androidx.core.util.Pair;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.internal.annotations.shapes.LineShape;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;
import java.util.Objects;

public class LineAnnotationShape extends BasePolylineAnnotationShape<LineShape> {

    public LineAnnotationShape() {
        super(new LineShape());
    }

    public LineAnnotationShape(@ColorInt int color, @ColorInt int fillColor, float alpha, float borderWidth, @Nullable BorderStylePreset borderStylePreset, @Nullable final Pair dashArrays) {
        super(new LineShape(color, fillColor, alpha, borderWidth, borderStylePreset, dashArrays));
    }

    public LineAnnotationShape(LineShape shape) {
        super(shape);
    }

    @Override
    @Nullable
    public Annotation createAnnotation(int page, @NonNull Matrix pdfToViewTransformationMatrix, float scaleFactor) {
        final PointF startInPdfCoordinates = getStartInPdfCoordinates(pdfToViewTransformationMatrix, scaleFactor);
        final PointF endInPdfCoordinates = getEndInPdfCoordinates(pdfToViewTransformationMatrix, scaleFactor);
        if (startInPdfCoordinates != null && endInPdfCoordinates != null) {
            // Creation goes through the public createLineAnnotation, so the annotation type is
            // decided by that method rather than fixed here.
            LineAnnotation annotation = createLineAnnotation(page, startInPdfCoordinates, endInPdfCoordinates);
            updateAnnotationProperties(annotation);
            return annotation;
        }
        return null;
    }

    public LineAnnotation createLineAnnotation(int page, PointF startInPdfCoordinates, PointF endInPdfCoordinates) {
        return new LineAnnotation(page, startInPdfCoordinates, endInPdfCoordinates);
    }

    @Override
    public boolean applyToAnnotation(@NonNull Annotation annotation, @NonNull Matrix pdfToViewTransformationMatrix, float scaleFactor) {
        // Passing any other annotation type fails fast instead of being ignored.
        if (!(annotation instanceof LineAnnotation)) {
            throw new IllegalArgumentException("You need to pass a LineAnnotation to this shape.");
        }

        boolean annotationChanged = false;

        final PointF startInPdfCoordinates = getStartInPdfCoordinates(pdfToViewTransformationMatrix, scaleFactor);
        final PointF endInPdfCoordinates = getEndInPdfCoordinates(pdfToViewTransformationMatrix, scaleFactor);
        if (startInPdfCoordinates != null && endInPdfCoordinates != null) {
            final LineAnnotation lineAnnotation = (LineAnnotation) annotation;
            final Pair points = lineAnnotation.getPoints();
            // Points are written only when either endpoint differs, so an unchanged line doesn't
            // count as changed.
            if (!Objects.equals(points.first, startInPdfCoordinates) || !Objects.equals(points.second, endInPdfCoordinates)) {
                lineAnnotation.setPoints(startInPdfCoordinates, endInPdfCoordinates);
                annotationChanged = true;
            }

            // Shared properties such as color are applied only when both endpoints exist;
            // otherwise the method returns false without touching the annotation.
            annotationChanged |= updateAnnotationProperties(annotation);
        }

        return annotationChanged;
    }

    @Nullable
    private PointF getEndInPdfCoordinates(@NonNull final Matrix pdfToViewTransformationMatrix, final float scaleFactor) {
        List<PointF> linePointsInPdfCoords = getPointsInPdfCoordinates(pdfToViewTransformationMatrix, scaleFactor);
        // Each endpoint getter converts the whole point list on its own, so one create or apply
        // call does the conversion twice. Index 1 is the end and index 0 is the start.
        return linePointsInPdfCoords.size() < 2 ? null : linePointsInPdfCoords.get(1);
    }

    @Nullable
    private PointF getStartInPdfCoordinates(@NonNull final Matrix pdfToViewTransformationMatrix, final float scaleFactor) {
        List<PointF> linePointsInPdfCoords = getPointsInPdfCoordinates(pdfToViewTransformationMatrix, scaleFactor);
        return linePointsInPdfCoords.size() < 2 ? null : linePointsInPdfCoords.get(0);
    }
}
