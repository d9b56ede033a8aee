/*
 * Converts points, rectangles and sizes between PDF and view coordinates with an Android Matrix
 * that maps PDF to view space; every view-to-PDF method inverts that matrix first. Most methods
 * change their argument in place; the overloads with an output parameter copy into it first, and
 * the mapPdf methods return new objects. Points pass through transformPoint, which borrows one
 * shared static buffer under a lock. Sizes are scaled by the matrix's x scale alone.
 */
package com.pspdfkit.internal.utilities;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.List;

public class TransformationUtils {

    /**
     * Scratch buffer for mapPoints, shared by all callers; it is only touched inside synchronized
     * blocks, so concurrent conversions wait for each other instead of overwriting each other's
     * coordinates.
     */
    private static final float[] reusePoint = new float[2];

    public static void convertPdfPointsToViewPoints(@NonNull final List<PointF> pdfPoints, @NonNull final Matrix matrix) {
        for (PointF point : pdfPoints) {
            transformPoint(point, matrix);
        }
    }

    public static void convertPdfRectToViewRect(@NonNull final RectF pdfRect, @NonNull final Matrix matrix) {
        matrix.mapRect(pdfRect);
    }

    /**
     * Copying into outputRect first leaves pdfRect unchanged.
     */
    public static void convertPdfRectToViewRect(@NonNull final RectF pdfRect, @NonNull RectF outputRect, @NonNull final Matrix matrix) {
        outputRect.set(pdfRect);
        convertPdfRectToViewRect(outputRect, matrix);
    }

    public static float convertPdfSizeToViewSize(final float size, @NonNull final Matrix matrix) {
        return transformSize(size, matrix);
    }

    public static void convertPdfPointToViewPoint(@NonNull final PointF pdfPoint, @NonNull final Matrix matrix) {
        transformPoint(pdfPoint, matrix);
    }

    public static void convertPdfPointToViewPoint(@NonNull final PointF pdfPoint, @NonNull PointF outputPoint, @NonNull final Matrix matrix) {
        outputPoint.set(pdfPoint);
        convertPdfPointToViewPoint(outputPoint, matrix);
    }

    public static void convertViewPointToPdfPoint(@NonNull final PointF viewPoint, @NonNull final Matrix matrix) {
        final Matrix reverse = new Matrix();

        // The result of invert is not checked; for a singular matrix Android leaves reverse as the
        // identity, so the point comes back unchanged.
        matrix.invert(reverse);

        transformPoint(viewPoint, reverse);
    }

    public static void convertViewPointsToPdfPoints(@NonNull List<PointF> viewPoints, @NonNull final Matrix matrix) {
        final Matrix reverse = new Matrix();

        matrix.invert(reverse);

        for (PointF point : viewPoints) {
            transformPoint(point, reverse);
        }
    }

    public static float convertViewSizeToPdfSize(final float size, @NonNull final Matrix matrix) {
        final Matrix reverse = new Matrix();

        matrix.invert(reverse);

        return transformSize(size, reverse);
    }

    public static void convertViewRectToPdfRect(@NonNull final RectF viewRect, @NonNull final Matrix matrix) {

        final Matrix reverse = new Matrix();

        matrix.invert(reverse);

        // mapRect stores the bounds of the mapped corners, so top <= bottom here; the swap below
        // leaves top holding the larger y value.
        reverse.mapRect(viewRect);


        // Flip the top and bottom coordinates.
        final float bottom = viewRect.bottom;

        viewRect.bottom = viewRect.top;
        viewRect.top = bottom;

    }

    public static void convertViewRectToPdfRect(@NonNull final RectF viewRect, @NonNull RectF pdfRect, @NonNull final Matrix matrix) {
        pdfRect.set(viewRect);
        convertViewRectToPdfRect(pdfRect, matrix);
    }

    @NonNull
    public static RectF mapPdfRectToPdfRect(@NonNull final RectF rect, @NonNull final Matrix matrix) {
        // Works on a copy. Example: top 100, bottom 20 is first swapped to 20..100, and after an
        // identity mapping it is flipped back to top 100, bottom 20.
        RectF returnRect = new RectF(rect);
        // If the rect is not normalized for top/bottom, then normalize it before mapping.
        if (returnRect.bottom < returnRect.top) {
            final float bottom = returnRect.bottom;
            returnRect.bottom = returnRect.top;
            returnRect.top = bottom;
        }

        matrix.mapRect(returnRect);
        // Flip top and bottom back after mapping.
        final float bottom = returnRect.bottom;
        returnRect.bottom = returnRect.top;
        returnRect.top = bottom;
        return returnRect;
    }

    /**
     * Maps the rect with the given matrix and makes sure its top is not below its bottom.
     */
    @NonNull
    public static RectF transformPdfRect(@NonNull final RectF rect, @NonNull final Matrix matrix) {

        // Changes and returns the same instance. mapRect sorts the edges, so the swap runs
        // whenever the height is nonzero.
        matrix.mapRect(rect);

        // If the bottom is above the top, swap them.
        if (rect.bottom > rect.top) {
            final float top = rect.top;
            rect.top = rect.bottom;
            rect.bottom = top;
        }

        return rect;
    }

    @NonNull
    public static PointF mapPdfPointToPdfPoint(@NonNull final PointF point, @NonNull final Matrix matrix) {
        final PointF returnPoint = new PointF(point.x, point.y);
        transformPoint(returnPoint, matrix);
        return returnPoint;
    }

    private static void transformPoint(@NonNull PointF point, @NonNull final Matrix matrix) {

        synchronized (reusePoint) {
            reusePoint[0] = point.x;
            reusePoint[1] = point.y;

            // mapPoints applies the full matrix, including translation, unlike mapVectors.
            matrix.mapPoints(reusePoint);

            point.x = reusePoint[0];
            point.y = reusePoint[1];
        }
    }

    public static PointF getUnscaledViewPointAsPdfPoint(@NonNull final PointF position, @NonNull final Matrix pdfTransformationMatrix, final float viewToPdfCoordinatesFactor) {
        PointF point = new PointF();
        // The position is scaled before the inverse mapping. Example: factor 2 turns (10, 5) into
        // (20, 10) first.
        point.set(position.x * viewToPdfCoordinatesFactor, position.y * viewToPdfCoordinatesFactor);
        TransformationUtils.convertViewPointToPdfPoint(point, pdfTransformationMatrix);
        return point;
    }

    public static float getUnscaledViewSizeFromPdfPoints(final float pdfSize, @NonNull Matrix pdfTransformationMatrix, float viewToPdfCoordinatesFactor) {
        // Example: x scale 3, factor 2 and pdfSize 4 give 3 / 2 * 4 = 6. A factor of 0 yields
        // infinity or NaN.
        return TransformationUtils.getScaleXFromPdfTransformationMatrix(pdfTransformationMatrix) / viewToPdfCoordinatesFactor * pdfSize;
    }

    public static float getScaleXFromPdfTransformationMatrix(@NonNull Matrix pdfTransformationMatrix) {
        float[] values = new float[9];
        pdfTransformationMatrix.getValues(values);

        // Only the x scale entry is read; skew and y scale are ignored, and a pure 90-degree
        // rotation has 0 here.
        return values[Matrix.MSCALE_X];
    }

    public static float transformSize(float size, final Matrix matrix) {
        size *= getScaleXFromPdfTransformationMatrix(matrix);
        return size;
    }

    @NonNull
    public static Matrix createMatrixFromComparingRects(@NonNull final RectF targetRect, @NonNull final RectF sourceRect) {
        // A zero-width or zero-height source makes these infinite or NaN; both axes then fall back
        // to 1, so the matrix only translates.
        final float scaleX = targetRect.width() / sourceRect.width();
        final float scaleY = targetRect.height() / sourceRect.height();

        float effectiveScaleX = scaleX;
        float effectiveScaleY = scaleY;
        if (!isFinite(scaleX) || !isFinite(scaleY)) {
            effectiveScaleX = 1.f;
            effectiveScaleY = 1.f;
        }

        final Matrix pageViewToPdfViewScale = new Matrix();
        pageViewToPdfViewScale.setScale(effectiveScaleX, effectiveScaleY);
        // The translation aligns left and bottom edges. Example: source left 0, bottom 100, scale
        // 2, target left 10, bottom 300 gives (10, 100), and 2 * 100 + 100 = 300.
        pageViewToPdfViewScale.postTranslate(targetRect.left - sourceRect.left * effectiveScaleX,
                targetRect.bottom - sourceRect.bottom * effectiveScaleY);
        return pageViewToPdfViewScale;
    }

    public static boolean isFinite(float value) {
        return !Float.isInfinite(value) && !Float.isNaN(value);
    }
}
