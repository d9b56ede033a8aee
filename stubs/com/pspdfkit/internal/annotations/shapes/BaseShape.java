// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.BaseShape
// (the common part of the drawn shapes: colour, fill, alpha, stroke width, drawing progress, the
// page's scale and matrix, and the measurement label). Coordinates are unscaled view coordinates;
// drawing scales them by the page's current scale.
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties;

public abstract class BaseShape implements Shape {
    private int color;
    private int fillColor;
    private float alpha;
    private float strokeWidth;
    private DrawingProgress drawingProgress = DrawingProgress.IN_PROGRESS;
    private boolean hidden = false;
    private boolean measurementTextShown = true;

    /** Stroke width in unscaled view units (the PDF width through the page's matrix, without the scale). */
    protected float unscaledStrokeWidth;
    protected float currentPageScale = 0.0f;
    protected final Matrix pdfPointsToPageViewTransformation = new Matrix();
    protected MeasurementProperties measurementProperties;
    protected String measurementDisplayText;
    /** The label's paint; null while the shape has no measurement or its label is hidden. */
    protected Paint measurementTextPaint;

    protected BaseShape(int color, int fillColor, float strokeWidth, float alpha) {
        this.color = color;
        this.fillColor = fillColor;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.unscaledStrokeWidth = strokeWidth;
    }

    /** Draws the shape; [scale] is applied to its unscaled coordinates. */
    public abstract void drawInner(Canvas canvas, Paint paint, Paint fillPaint, float scale);

    @Override
    public void addPoint(PointF point, Matrix pdfToViewMatrix, float scale) {
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Paint fillPaint) {
        drawWithScale(canvas, paint, fillPaint, currentPageScale > 0.0f ? currentPageScale : 1.0f);
    }

    @Override
    public void drawUnscaled(Canvas canvas, Paint paint, Paint fillPaint) {
        drawWithScale(canvas, paint, fillPaint, 1.0f);
    }

    private void drawWithScale(Canvas canvas, Paint paint, Paint fillPaint, float scale) {
        if (hidden) return;
        paint.setColor(color);
        paint.setAlpha(Math.round(alpha * 255));
        paint.setStrokeWidth(unscaledStrokeWidth * scale);
        Paint fill = null;
        if (fillPaint != null && Color.alpha(fillColor) != 0) {
            fill = fillPaint;
            fill.setColor(fillColor);
            fill.setAlpha(Math.round(alpha * 255));
        }
        drawInner(canvas, paint, fill, scale);
    }

    @Override
    public DrawingProgress getDrawingProgress() {
        return drawingProgress;
    }

    @Override
    public void setDrawingProgress(DrawingProgress drawingProgress) {
        this.drawingProgress = drawingProgress;
    }

    @Override
    public void hide() {
        hidden = true;
    }

    @Override
    public boolean isShapeValid() {
        return true;
    }

    @Override
    public boolean setCurrentPageScaleAndMatrix(float scale, Matrix pdfToViewMatrix) {
        boolean changed = scale != currentPageScale || !pdfPointsToPageViewTransformation.equals(pdfToViewMatrix);
        currentPageScale = scale;
        pdfPointsToPageViewTransformation.set(pdfToViewMatrix);
        onScaleOrMatrixChanged();
        if (changed) {
            updateMeasurementValueText();
        }
        return changed;
    }

    /** Recomputes the unscaled sizes from the page's scale and matrix. */
    protected void onScaleOrMatrixChanged() {
        if (currentPageScale > 0.0f) {
            unscaledStrokeWidth = TransformationUtils.getUnscaledViewSizeFromPdfPoints(strokeWidth, pdfPointsToPageViewTransformation, currentPageScale);
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** Stroke width in PDF points. */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        onScaleOrMatrixChanged();
    }

    public MeasurementProperties getMeasurementProperties() {
        return measurementProperties;
    }

    @Override
    public void setMeasurementProperties(MeasurementProperties measurementProperties) {
        this.measurementProperties = measurementProperties;
        if (measurementProperties != null && measurementTextShown && measurementTextPaint == null) {
            measurementTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            measurementTextPaint.setTextAlign(Paint.Align.CENTER);
            measurementTextPaint.setTextSize(24.0f);
        } else if (measurementProperties == null) {
            measurementTextPaint = null;
        }
        updateMeasurementValueText();
    }

    @Override
    public boolean showMeasurementText(boolean show) {
        if (show == measurementTextShown) return false;
        measurementTextShown = show;
        setMeasurementProperties(measurementProperties);
        if (!show) measurementTextPaint = null;
        return true;
    }

    public String getMeasurementValueText() {
        return measurementDisplayText;
    }

    public void setMeasurementValueText(String text) {
        measurementDisplayText = text;
    }

    /** Recomputes the measurement label from the shape's geometry (shapes that measure override it). */
    public void updateMeasurementValueText() {
    }
}
