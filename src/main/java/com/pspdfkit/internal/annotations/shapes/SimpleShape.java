/*
 * Models a rectangle or ellipse that the user draws by dragging. The first addPoint fixes a start
 * corner, and later points stretch the rect, with a minimum size enforced. drawInner insets the
 * rect by half the stroke, builds a plain, rounded or cloudy path, and draws the fill and then the
 * outline, inside an offscreen layer when the shape is translucent. When measurement properties
 * are set, the rect becomes an area label; the label is drawn centred only if it fits inside with
 * padding, and an empty string is drawn otherwise.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pspdfkit.internal.annotations.shapes.helpers.RoundedRectPathFactory;
import com.pspdfkit.internal.utilities.DrawingUtils;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.measurements.MeasurementHelpersKt;
import com.pspdfkit.internal.utilities.measurements.MeasurementLabelValue;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.Arrays;
import java.util.List;

public class SimpleShape extends BorderShape {
    /**
     * Smallest side length, in PDF units, that a freshly dragged shape gets.
     */
    private static final float DEFAULT_MIN_PDF_SIZE = 32.0f;
    private final Path path;
    private final Matrix pathTransformation;
    private final RectF rect;
    private final Type type;
    private final RectF drawnRect = new RectF();
    /**
     * A value of -1 in either coordinate means no start point has been recorded yet.
     */
    private float startX = -1.0f;
    private float startY = -1.0f;
    /**
     * Becomes true after any setRect call or after the second addPoint; it is never reset here.
     */
    private boolean isValidShape = false;
    private final Rect reuseRect = new Rect();
    /**
     * Cached result of checkIfMeasurementValueFitsInsideShape, refreshed whenever the label text
     * changes.
     */
    private boolean measurementTextFitsInside = false;
    private final Path scaledPath = new Path();

    public enum Type {
        SQUARE,
        CIRCLE
    }

    public SimpleShape(Type type2) {
        this(0, 0, 1.0f, 1.0f, BorderStylePreset.SOLID, type2);
    }

    public SimpleShape(int i, int i2, float f, float f2, BorderStylePreset borderStylePreset, Type type2) {
        super(i, i2, f, f2, borderStylePreset);
        this.rect = new RectF();
        this.path = new Path();
        this.pathTransformation = new Matrix();
        this.type = type2;
    }

    public RectF getRect() {
        return this.rect;
    }

    public Type getType() {
        return this.type;
    }

    /**
     * Sorting lets callers pass corners in any order; the rect always ends up with left at most
     * right and top at most bottom.
     */
    public void setRect(float f, float f2, float f3, float f4) {
        this.rect.set(f, f2, f3, f4);
        this.rect.sort();
        this.isValidShape = true;
    }

    public void setRect(RectF rectF) {
        setRect(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    @Override
    public boolean isShapeValid() {
        return this.isValidShape;
    }

    @Override
    public void addPoint(PointF pointF, Matrix matrix, float f) {
        float f2 = this.startX;
        if (f2 == -1.0f || this.startY == -1.0f) {
            this.startX = pointF.x;
            this.startY = pointF.y;
        } else {
            // Both sizes are converted from PDF to view units and divided by the page scale f. The
            // threshold is the larger of twice the stroke, plus the cloud arc radius when cloudy,
            // and the 32-unit minimum. A stroke of 3 and a minimum of 40 give 40.
            float convertPdfSizeToViewSize = TransformationUtils.convertPdfSizeToViewSize(DEFAULT_MIN_PDF_SIZE, matrix) / f;
            float convertPdfSizeToViewSize2 = TransformationUtils.convertPdfSizeToViewSize(getStrokeWidth(), matrix) / f;
            if (hasCloudyBorderEffect()) {
                convertPdfSizeToViewSize2 += CloudyBorderPathFactory.getArcRadius(this.unscaledBorderEffectIntensity);
            }
            float max = Math.max(convertPdfSizeToViewSize2 * 2.0f, convertPdfSizeToViewSize);
            // When either axis is shorter than the threshold, a square of that size is built once,
            // in the drag direction. Start (100,100), point (90,120) and threshold 40 give the
            // rect (60,100)-(100,140). Once the shape is valid, short drags leave the rect
            // unchanged.
            if (Math.abs(pointF.x - f2) < max || Math.abs(pointF.y - this.startY) < max) {
                if (!this.isValidShape) {
                    RectF rectF = this.rect;
                    float f3 = this.startX;
                    float f4 = pointF.x - f3;
                    // Sign of the drag, +1 or -1; a zero delta counts as +1.
                    float abs = f4 < 0.0f ? -1.0f : 1.0f;
                    float f5 = this.startY;
                    float abs2 = (pointF.y - f5) < 0.0f ? -1.0f : 1.0f;
                    float f6 = this.startX;
                    float f7 = this.startY;
                    rectF.set(f6, f7, (max * abs) + f6, (abs2 * max) + f7);
                    this.rect.sort();
                    this.isValidShape = true;
                }
            } else {
                // Both axes are long enough, so the rect spans exactly from the start point to the
                // current point.
                this.rect.set(f2, this.startY, pointF.x, pointF.y);
                this.rect.sort();
                this.isValidShape = true;
            }
            // The label is recomputed for every point after the first.
            updateMeasurementValueText();
        }
    }

    @Override
    public void setMeasurementValueText(String str) {
        super.setMeasurementValueText(str);
        // Whether the new text fits depends on its measured bounds, so the check runs after the
        // superclass has stored the text.
        this.measurementTextFitsInside = checkIfMeasurementValueFitsInsideShape();
    }

    @Override
    public void drawInner(Canvas canvas, Paint paint, Paint paint2, float f) {
        // A rect with zero size draws nothing, including the measurement text.
        if (this.rect.width() > 0.0f && this.rect.height() > 0.0f) {
            this.path.reset();
            this.drawnRect.set(this.rect);
            RectF rectF = this.drawnRect;
            float f2 = this.unscaledStrokeWidth;
            // The inset keeps the stroke inside the rect; a width of 10 with a stroke of 4 leaves
            // 6.
            rectF.inset(f2 / 2.0f, f2 / 2.0f);
            if (this.drawnRect.width() <= 0.0f) {
                RectF rectF2 = this.drawnRect;
                // If the stroke is wider than the rect, inset by (width-1)/2, which leaves a 1 unit
                // span centred on the original centre; for width -3 that inset is -2.
                rectF2.inset((rectF2.width() - 1.0f) / 2.0f, 0.0f);
            }
            // Same collapse as for the width, applied when the stroke is taller than the rect.
            if (this.drawnRect.height() <= 0.0f) {
                RectF rectF3 = this.drawnRect;
                rectF3.inset(0.0f, (rectF3.height() - 1.0f) / 2.0f);
            }
            this.drawnRect.sort();
            Type type2 = this.type;
            // A circle is a rounded rect whose corner radii are half its width and height, which
            // gives an ellipse over the inset rect.
            if (type2 != Type.CIRCLE) {
                if (type2 == Type.SQUARE) {
                    if (hasCloudyBorderEffect()) {
                        CloudyBorderPathFactory.createCloudyBorderPathForRectangle(this.drawnRect, this.unscaledBorderEffectIntensity, this.path);
                    } else {
                        RoundedRectPathFactory.createRoundedRectPath(this.drawnRect, 0.0f, 0.0f, this.path);
                    }
                } else {
                    // Any other type throws.
                    throw new IllegalStateException("Shape type is not implemented: " + this.type);
                }
            } else if (hasCloudyBorderEffect()) {
                CloudyBorderPathFactory.createCloudyBorderPathForEllipse(this.drawnRect, this.unscaledBorderEffectIntensity, this.path);
            } else {
                RoundedRectPathFactory.createRoundedRectPath(this.drawnRect, this.drawnRect.width() / 2.0f, this.drawnRect.height() / 2.0f, this.path);
            }
            int save = canvas.save();
            // A translucent shape is drawn into a layer limited to the clip bounds, so that the
            // clearing in drawOutlinePath only erases this shape's own pixels.
            if (getAlpha() < 1.0f) {
                if (canvas.getClipBounds(this.reuseRect)) {
                    Rect rect2 = this.reuseRect;
                    canvas.saveLayer((float) rect2.left, (float) rect2.top, (float) rect2.right, (float) rect2.bottom, null);
                } else {
                    canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null);
                }
            }
            // The path is scaled into a separate copy, so the cached path stays in unscaled units.
            if (f != 1.0f) {
                this.pathTransformation.setScale(f, f);
                DrawingUtils.transformPath(this.path, this.scaledPath, this.pathTransformation);
                if (paint2 != null) {
                    canvas.drawPath(this.scaledPath, paint2);
                }
                drawOutlinePath(canvas, this.scaledPath, paint, paint2);
            } else {
                if (paint2 != null) {
                    canvas.drawPath(this.path, paint2);
                }
                drawOutlinePath(canvas, this.path, paint, paint2);
            }
            // Restoring to the saved count also composites the layer if one was opened.
            canvas.restoreToCount(save);
            // The label is drawn after the layer has been composited.
            drawMeasurementText(canvas, f);
        }
    }

    private void drawMeasurementText(Canvas canvas, float f) {
        if (this.measurementTextPaint != null && this.measurementProperties != null && this.measurementDisplayText != null) {
            // A label that does not fit is replaced by an empty string rather than skipped.
            if (this.measurementTextFitsInside) {
                drawMeasurementTextOnShape(this.measurementDisplayText, canvas, f);
            } else {
                drawMeasurementTextOnShape("", canvas, f);
            }
        }
    }

    private boolean checkIfMeasurementValueFitsInsideShape() {
        if (this.measurementTextPaint == null || this.measurementDisplayText == null) {
            return false;
        }
        Rect rect2 = new Rect();
        this.measurementTextPaint.getTextBounds(this.measurementDisplayText, 0, this.measurementDisplayText.length(), rect2);
        // The padding is 7 PDF points on each side, plus the stroke on both sides. A padding of 5
        // and a stroke of 2 give 14, so a 100x30 rect fits text of 80x15, because 86 is greater
        // than 80 and 16 is greater than 15.
        float convertedPdfPaddingForMeasurementText = TransformationUtils.getUnscaledViewSizeFromPdfPoints(7.0f, this.pdfPointsToPageViewTransformation, this.currentPageScale) * 2.0f;
        float f = convertedPdfPaddingForMeasurementText + (this.unscaledStrokeWidth * 2.0f);
        return this.rect.width() - f > ((float) rect2.width()) && this.rect.height() - f > ((float) rect2.height());
    }

    private void drawMeasurementTextOnShape(String str, Canvas canvas, float f) {
        if (this.measurementTextPaint != null) {
            float unscaledViewSizeFromPdfPoints = TransformationUtils.getUnscaledViewSizeFromPdfPoints(3.0f, this.pdfPointsToPageViewTransformation, this.currentPageScale);
            float centerX = this.rect.centerX();
            // The baseline sits half a text size below the centre and is raised by 3 PDF points;
            // horizontal alignment comes from the paint.
            float centerY = (this.rect.centerY() + (this.measurementTextPaint.getTextSize() / 2.0f)) - unscaledViewSizeFromPdfPoints;
            canvas.save();
            if (f != 1.0f) {
                Matrix matrix = new Matrix();
                matrix.setScale(f, f);
                canvas.concat(matrix);
            }
            canvas.drawText(str, centerX, centerY, this.measurementTextPaint);
            canvas.restore();
        }
    }

    @Override
    public void updateMeasurementValueText() {
        MeasurementLabelValue measurementLabelValue;
        // Nothing is computed without measurement properties or with a page scale that is not
        // positive.
        if (this.measurementProperties != null && !(this.currentPageScale <= 0.0f)) {
            switch (this.type) {
                case CIRCLE:
                    // The width and height are divided by the view size of one PDF unit at this
                    // page scale to get PDF sizes; both axes use the X scale.
                    measurementLabelValue = MeasurementHelpersKt.circleSizeToAreaLabelValue(this.measurementProperties, this.rect.width() / (TransformationUtils.getScaleXFromPdfTransformationMatrix(this.pdfPointsToPageViewTransformation) / this.currentPageScale), this.rect.height() / (TransformationUtils.getScaleXFromPdfTransformationMatrix(this.pdfPointsToPageViewTransformation) / this.currentPageScale));
                    break;
                case SQUARE:
                    List<PointF> corners = Arrays.asList(new PointF(this.rect.left, this.rect.top),
                            new PointF(this.rect.right, this.rect.top),
                            new PointF(this.rect.right, this.rect.bottom),
                            new PointF(this.rect.left, this.rect.bottom));
                    // A square is measured from its four corners in view space, and the helper
                    // converts them using the page transformation.
                    measurementLabelValue = MeasurementHelpersKt.viewPointsToMeasurementLabelValue(this.measurementProperties, this.currentPageScale, corners, this.pdfPointsToPageViewTransformation);
                    break;
                default:
                    measurementLabelValue = null;
                    break;
            }
            // A null label value leaves the previous text and fit flag untouched.
            if (measurementLabelValue != null) {
                this.measurementDisplayText = measurementLabelValue.getLabel();
                this.measurementTextFitsInside = checkIfMeasurementValueFitsInsideShape();
            }
        }
    }

    private void drawOutlinePath(Canvas canvas, Path path2, Paint paint, Paint paint2) {
        if (hasBorder()) {
            // With a fill and translucency, the area under the stroke is first cleared inside the
            // layer, so the outline is not blended over the fill; the xfermode is then reset
            // before the real stroke is drawn.
            if (paint2 != null && getAlpha() < 1.0f) {
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPath(path2, paint);
                paint.setXfermode(null);
            }
            canvas.drawPath(path2, paint);
        }
    }
}
