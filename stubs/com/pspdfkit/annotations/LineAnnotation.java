// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.LineAnnotation (a line between two points).
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;
import androidx.core.util.Pair;

public class LineAnnotation extends BaseLineAnnotation {
    private PointF start = new PointF();
    private PointF end = new PointF();

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public LineAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public LineAnnotation(int pageIndex) { super(pageIndex); }

    public LineAnnotation(int pageIndex, PointF start, PointF end) {
        super(pageIndex);
        setPoints(start, end);
    }

    @Override public AnnotationType getType() { return AnnotationType.LINE; }

    /** A line that calibrates a measurement scale, from [start] to [end] on page [pageIndex] (the stand-in keeps no calibration mark). */
    public static LineAnnotation createCalibrationLineAnnotation(int pageIndex, PointF start, PointF end) {
        return new LineAnnotation(pageIndex, start, end);
    }

    public Pair<PointF, PointF> getPoints() { return new Pair<>(new PointF(start.x, start.y), new PointF(end.x, end.y)); }

    /** Sets the end points; the bounding box becomes the rect they span. */
    public void setPoints(PointF start, PointF end) {
        this.start = new PointF(start.x, start.y);
        this.end = new PointF(end.x, end.y);
        setBoundingBox(new RectF(Math.min(start.x, end.x), Math.max(start.y, end.y), Math.max(start.x, end.x), Math.min(start.y, end.y)));
    }

    /** A line drawn to calibrate measurements; none is, without measurement tools. */
    public boolean isCalibration() { return false; }
}
