// Stand-in for the PSPDFKit SDK's com.pspdfkit.utils.FreeTextAnnotationUtils (placing and sizing free
// text annotations).
package com.pspdfkit.utils;

import android.graphics.PointF;
import android.graphics.RectF;
import com.pspdfkit.annotations.FreeTextAnnotation;
import java.util.ArrayList;
import java.util.List;

public final class FreeTextAnnotationUtils {
    /** How the box follows the text: kept, grown to fit, or scaled. */
    public enum ScaleMode { FIXED, EXPAND, SCALE }

    private FreeTextAnnotationUtils() {}

    /**
     * Places a callout's points: the line starts left of the text box, bends a short way out and
     * ends at the box's left edge, at its vertical centre.
     */
    public static void placeCallOutPoints(FreeTextAnnotation annotation) {
        RectF box = annotation.getBoundingBox();
        float midY = (box.top + box.bottom) / 2f;
        float width = Math.abs(box.width());
        List<PointF> points = new ArrayList<>();
        points.add(new PointF(box.left - width / 2f, midY));
        points.add(new PointF(box.left - width / 4f, midY));
        points.add(new PointF(box.left, midY));
        annotation.setCallOutPoints(points);
    }
}
