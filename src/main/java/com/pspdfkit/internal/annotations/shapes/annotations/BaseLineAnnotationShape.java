/*
 * Adds point syncing for line-like shapes on top of the border sync. setAnnotation runs the style
 * sync, then reads the annotation's PDF points, converts them to unscaled view points and stores
 * them in the shape. It skips that work when the point list's hash code is unchanged.
 * getPointsInPdfCoordinates converts the shape's points back, and addPoint clears the cached hash
 * so the next sync compares again.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import androidx.core.util.Pair;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.internal.annotations.shapes.BaseLineShape;
import com.pspdfkit.internal.utilities.PresentationUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BaseLineAnnotationShape<ShapeDelegate extends BaseLineShape> extends BorderAnnotationShape<ShapeDelegate> {
    /**
     * Holds the hash code of the last point list read from an annotation. It is 0 after
     * construction or addPoint, which forces the next setAnnotation to convert the points.
     */
    private int annotationPointsHashCode = 0;

    public BaseLineAnnotationShape(ShapeDelegate shape) {
        super(shape);
    }

    private boolean setAnnotationPoints(Annotation annotation, Matrix matrix, float f, boolean z) {
        List<PointF> points = PresentationUtils.getPoints(annotation);
        if (annotationPointsHashCode == points.hashCode()) {
            return false;
        }
        annotationPointsHashCode = points.hashCode();
        // The scale by 1/f goes onto a copy so the caller's matrix is left alone. With f = 2, each
        // converted point is halved, giving unscaled view coordinates that
        // getPointsInPdfCoordinates can turn back with the same matrix and f.
        Matrix matrix2 = new Matrix(matrix);
        float f2 = 1.0f / f;
        matrix2.postScale(f2, f2);
        ArrayList arrayList = new ArrayList(points.size());
        for (PointF pointF : points) {
            PointF pointF2 = new PointF();
            TransformationUtils.convertPdfPointToViewPoint(pointF, pointF2, matrix2);
            arrayList.add(pointF2);
        }
        List<PointF> points2 = drawingShape.getPoints();
        // Points are replaced when they differ, and always when the shape holds fewer than two. A
        // shape still being drawn is therefore reset to the annotation's points.
        if (points2.size() < 2 || !arrayList.equals(points2)) {
            drawingShape.setPoints(arrayList);
            // When z is false, the new points are kept but the shape is not finished.
            if (!z) {
                return true;
            }
            drawingShape.finish();
            return true;
        }
        return false;
    }

    @Override
    public void addPoint(PointF pointF, Matrix matrix, float f) {
        annotationPointsHashCode = 0;
        super.addPoint(pointF, matrix, f);
    }

    public final void finish() {
        drawingShape.finish();
    }

    public final PointF getFirstPoint() {
        if (!drawingShape.getPoints().isEmpty()) {
            return drawingShape.getPoints().get(0);
        }
        return null;
    }

    /**
     * Returns the second-to-last point when there are more than two, otherwise the first. For [A,
     * B, C] this gives B, and for [A, B] or [A] it gives A.
     */
    public final PointF getLastPoint() {
        if (drawingShape.getPoints().isEmpty()) {
            return null;
        }
        return drawingShape.getPoints().size() > 2 ? drawingShape.getPoints().get(drawingShape.getPoints().size() - 2) : drawingShape.getPoints().get(0);
    }

    public int getNumberOfPoints() {
        return drawingShape.getPoints().size();
    }

    public List<PointF> getPoints() {
        return drawingShape.getPoints();
    }

    public List<PointF> getPointsInPdfCoordinates(Matrix matrix, float f) {
        ArrayList arrayList = new ArrayList(drawingShape.getPoints().size());
        for (PointF pointF : drawingShape.getPoints()) {
            arrayList.add(TransformationUtils.getUnscaledViewPointAsPdfPoint(pointF, matrix, f));
        }
        return arrayList;
    }

    /**
     * The trailing Pair argument is ignored here; the polyline subclass compares it with the
     * line ends.
     */
    public boolean hasProperties(int i, int i2, float f, BorderStyle borderStyle, BorderEffect borderEffect, float f2, List<Integer> list, float f3, Pair objectPair) {
        return drawingShape.getColor() == i && drawingShape.getFillColor() == i2 && drawingShape.getStrokeWidth() == f && drawingShape.getBorderStyle() == borderStyle && drawingShape.getBorderEffect() == borderEffect && drawingShape.getBorderEffectIntensity() == f2 && Objects.equals(drawingShape.getDashArray(), list) && drawingShape.getAlpha() == f3;
    }

    public final void removeLastPoint() {
        drawingShape.removeLastPoint();
    }

    @Override
    public boolean setAnnotation(Annotation annotation, Matrix matrix, float f, boolean z) {
        // The non-short-circuit | makes the point sync run even when the style already changed.
        return super.setAnnotation(annotation, matrix, f, z) | setAnnotationPoints(annotation, matrix, f, z);
    }

    public final void setTouching(boolean z) {
        drawingShape.setTouching(z);
    }
}
