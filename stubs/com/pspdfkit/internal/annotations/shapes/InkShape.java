// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.InkShape
// (freehand lines in unscaled view coordinates; points added while drawing go to the current
// line; the shape is dirty while it holds edits not yet written to its annotation).
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class InkShape extends BaseShape {
    private final List<List<PointF>> lines = new ArrayList<>();
    private boolean dirty = false;
    private final Path path = new Path();

    public InkShape() {
        this(0, 0, 1.0f, 1.0f);
    }

    public InkShape(int color, int fillColor, float strokeWidth, float alpha) {
        super(color, fillColor, strokeWidth, alpha);
    }

    public List<List<PointF>> getLines() {
        return lines;
    }

    /** Replaces the lines; [matrix] and [scale] map them to unscaled view coordinates. */
    public void setLines(List<List<PointF>> newLines, Matrix matrix, float scale) {
        lines.clear();
        for (List<PointF> line : newLines) {
            List<PointF> copy = new ArrayList<>(line.size());
            for (PointF point : line) {
                float[] xy = {point.x, point.y};
                matrix.mapPoints(xy);
                copy.add(new PointF(xy[0] / scale, xy[1] / scale));
            }
            lines.add(copy);
        }
    }

    @Override
    public void addPoint(PointF point, Matrix pdfToViewMatrix, float scale) {
        if (lines.isEmpty() || getDrawingProgress() != DrawingProgress.IN_PROGRESS) {
            lines.add(new ArrayList<>());
            setDrawingProgress(DrawingProgress.IN_PROGRESS);
        }
        lines.get(lines.size() - 1).add(new PointF(point.x, point.y));
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void clearDirty() {
        dirty = false;
    }

    @Override
    public boolean isShapeValid() {
        return !lines.isEmpty();
    }

    @Override
    public void drawInner(Canvas canvas, Paint paint, Paint fillPaint, float scale) {
        for (List<PointF> line : lines) {
            if (line.isEmpty()) continue;
            path.reset();
            path.moveTo(line.get(0).x * scale, line.get(0).y * scale);
            for (int i = 1; i < line.size(); i++) {
                path.lineTo(line.get(i).x * scale, line.get(i).y * scale);
            }
            canvas.drawPath(path, paint);
        }
    }
}
