// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.LineShape
// (a line from a start point to an end point; a further point moves the end).
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.core.util.Pair;

import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public class LineShape extends PolylineShape {
    public LineShape() {
        super();
    }

    public LineShape(int color, int fillColor, float strokeWidth, float alpha, BorderStylePreset borderStylePreset, Pair lineEnds) {
        super(color, fillColor, strokeWidth, alpha, borderStylePreset, lineEnds);
    }

    @Override
    public void addPoint(PointF point, Matrix pdfToViewMatrix, float scale) {
        if (points.size() < 2) {
            points.add(new PointF(point.x, point.y));
        } else {
            points.set(1, new PointF(point.x, point.y));
        }
        updateMeasurementValueText();
    }
}
