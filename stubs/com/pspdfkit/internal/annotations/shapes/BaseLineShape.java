// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.BaseLineShape
// (a bordered shape drawn through a list of points: lines, polylines, polygons). While a touch is
// down, the last point follows the finger.
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.pspdfkit.internal.utilities.measurements.MeasurementHelpersKt;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLineShape extends BorderShape {
    protected final List<PointF> points = new ArrayList<>();
    private boolean touching = false;
    /** True while the last point is the one following the current touch. */
    private boolean lastPointFollowsTouch = false;
    private final Path path = new Path();

    protected BaseLineShape(int color, int fillColor, float strokeWidth, float alpha, BorderStylePreset borderStylePreset) {
        super(color, fillColor, strokeWidth, alpha, borderStylePreset);
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void setPoints(List<PointF> newPoints) {
        points.clear();
        points.addAll(newPoints);
        lastPointFollowsTouch = false;
        updateMeasurementValueText();
    }

    @Override
    public void addPoint(PointF point, Matrix pdfToViewMatrix, float scale) {
        PointF unscaled = new PointF(point.x, point.y);
        if (touching && lastPointFollowsTouch && !points.isEmpty()) {
            points.set(points.size() - 1, unscaled);
        } else {
            points.add(unscaled);
            lastPointFollowsTouch = touching;
        }
        updateMeasurementValueText();
    }

    public void removeLastPoint() {
        if (!points.isEmpty()) {
            points.remove(points.size() - 1);
        }
        lastPointFollowsTouch = false;
        updateMeasurementValueText();
    }

    public void setTouching(boolean touching) {
        this.touching = touching;
        if (!touching) {
            lastPointFollowsTouch = false;
        }
    }

    /** Ends the drawing of the shape: no point follows a touch any more. */
    public void finish() {
        setTouching(false);
        if (getDrawingProgress() == DrawingProgress.IN_PROGRESS) {
            setDrawingProgress(DrawingProgress.DONE);
        }
    }

    @Override
    public boolean isShapeValid() {
        return points.size() >= 2;
    }

    /** A measuring line's label: its length, or the area it closes, through the measurement's scale. */
    @Override
    public void updateMeasurementValueText() {
        if (measurementProperties != null && currentPageScale > 0.0f && points.size() >= 2) {
            measurementDisplayText = MeasurementHelpersKt.viewPointsToMeasurementLabelValue(
                    measurementProperties, currentPageScale, points, pdfPointsToPageViewTransformation).getLabel();
        }
    }

    /** Whether the path returns to its first point. */
    protected boolean isClosed() {
        return false;
    }

    @Override
    public void drawInner(Canvas canvas, Paint paint, Paint fillPaint, float scale) {
        if (points.size() < 2) return;
        path.reset();
        path.moveTo(points.get(0).x * scale, points.get(0).y * scale);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x * scale, points.get(i).y * scale);
        }
        if (isClosed()) {
            path.close();
            if (fillPaint != null) {
                canvas.drawPath(path, fillPaint);
            }
        }
        if (hasBorder()) {
            canvas.drawPath(path, paint);
        }
    }
}
