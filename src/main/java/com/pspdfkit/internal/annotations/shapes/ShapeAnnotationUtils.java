/*
 * Computes padding geometry for shape annotations. One method gives the bounds of a line-end
 * decoration placed at a point and turned to face away from a neighbouring point. The other gives
 * how much a bounding box must grow for a given border width, annotation type and cloudy
 * intensity. The annotation overload reads those three values and delegates to the typed overload.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.LineEndType;

public class ShapeAnnotationUtils {
    public static RectF getLineEndBoundingBox(PointF pointF, PointF pointF2, LineEndType lineEndType, float f) {
        double atan2 = Math.atan2(pointF.y - pointF2.y, pointF2.x - pointF.x);
        // The y difference is flipped before atan2, and the result is turned by pi. For pointF2
        // directly right of pointF, atan2 is 0 and d is pi, so the path is rotated 180 degrees and
        // then moved onto pointF.
        double d = 3.141592653589793d - atan2;
        Matrix matrix = new Matrix();
        matrix.setRotate((float) Math.toDegrees(d));
        float f4 = pointF.x;
        float f5 = pointF.y;
        matrix.postTranslate(f4, f5);
        RectF rectF = new RectF();
        Path createLineEndPath = LineEndsDrawingHelper.createLineEndPath(lineEndType, f, LineEndsDrawingHelper.getDefaultPdfLineEndLength(pointF, pointF2, f));
        if (!createLineEndPath.isEmpty()) {
            createLineEndPath.transform(matrix);
            createLineEndPath.computeBounds(rectF, true);
            // A negative inset grows each side by half the stroke diagonal, so that the stroke's
            // corners are covered; for f equal to 2, each side grows by about 1.41.
            float sqrt = -((float) ((Math.sqrt(2.0d) * ((double) f)) / 2.0d));
            rectF.inset(sqrt, sqrt);
        }
        return rectF;
    }

    public static float getLineWidthGrowForAnnotationBoundingBox(AnnotationType annotationType, float f, float f2) {
        if (f2 > 0.0f) {
            // A positive cloudy intensity overrides the type, and the arc radius is added to the
            // width before the sum is doubled.
            return (f + CloudyBorderPathFactory.getArcRadius(f2)) * 2.0f;
        }
        switch (annotationType) {
            case LINE:
                return (float) (Math.sqrt(2.0d) * f);
            case POLYLINE:
            case POLYGON:
                // For a positive width the 5f term always wins; f equal to 2 gives 10 rather than
                // about 2.83.
                return Math.max((float) Math.sqrt(2.0d) * f, (f * 10.0f) / 2.0f);
            default:
                return f;
        }
    }

    public static float getLineWidthGrowForAnnotationBoundingBox(Annotation annotation) {
        return getLineWidthGrowForAnnotationBoundingBox(annotation.getType(), annotation.getBorderWidth(), annotation.getBorderEffect() == BorderEffect.CLOUDY ? annotation.getBorderEffectIntensity() : 0.0f);
    }
}
