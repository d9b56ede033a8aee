// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.annotations.shapes.Shape
// (a shape drawn on a page while an annotation is made: points added by touches, drawn with the
// page's scale, with its drawing progress and an optional measurement label).
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.pspdfkit.internal.utilities.measurements.MeasurementProperties;

public interface Shape {
    /** Where a shape is in its drawing: being drawn, drawn, or drawn into the renderer's bitmap. */
    enum DrawingProgress {
        IN_PROGRESS,
        DONE,
        RENDERED
    }

    void addPoint(PointF point, Matrix pdfToViewMatrix, float scale);

    /** Draws at the page's current scale. */
    void draw(Canvas canvas, Paint paint, Paint fillPaint);

    /** Draws at scale 1 (unscaled view coordinates). */
    void drawUnscaled(Canvas canvas, Paint paint, Paint fillPaint);

    DrawingProgress getDrawingProgress();

    void setDrawingProgress(DrawingProgress drawingProgress);

    void hide();

    boolean isShapeValid();

    /** Returns true when the scale or the matrix changed. */
    boolean setCurrentPageScaleAndMatrix(float scale, Matrix pdfToViewMatrix);

    void setMeasurementProperties(MeasurementProperties measurementProperties);

    /** Returns true when whether the label shows changed. */
    boolean showMeasurementText(boolean show);
}
