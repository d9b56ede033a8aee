// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.PolylineAnnotation (points joined by lines).
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

public class PolylineAnnotation extends BaseLineAnnotation {
    private List<PointF> points = new ArrayList<>();

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public PolylineAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public PolylineAnnotation(int pageIndex) { super(pageIndex); }

    public PolylineAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex);
        setPoints(points);
    }

    @Override public AnnotationType getType() { return AnnotationType.POLYLINE; }

    public List<PointF> getPoints() { return new ArrayList<>(points); }

    /** Sets the points; the bounding box becomes the rect they span. */
    public void setPoints(List<PointF> points) {
        this.points = new ArrayList<>(points);
        if (points.isEmpty()) return;
        float l = Float.MAX_VALUE, t = -Float.MAX_VALUE, r = -Float.MAX_VALUE, b = Float.MAX_VALUE;
        for (PointF p : points) {
            l = Math.min(l, p.x); r = Math.max(r, p.x);
            b = Math.min(b, p.y); t = Math.max(t, p.y);
        }
        setBoundingBox(new RectF(l, t, r, b));
    }
}
