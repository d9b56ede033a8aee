// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.LineEndsDrawingHelper
// (the outline of a line end, pointing along the positive x axis from the origin, and the default
// length of a line end for a line's width).
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Path;
import android.graphics.PointF;

import com.pspdfkit.annotations.LineEndType;

public final class LineEndsDrawingHelper {
    private LineEndsDrawingHelper() {
    }

    /** A line end is six line widths long, and never longer than the line itself. */
    public static float getDefaultPdfLineEndLength(PointF start, PointF end, float lineWidth) {
        float length = (float) Math.hypot(end.x - start.x, end.y - start.y);
        return Math.min(Math.max(lineWidth, 1.0f) * 6.0f, length);
    }

    /** The outline of [type] at the origin, [length] long, for a line [lineWidth] wide; empty for NONE. */
    public static Path createLineEndPath(LineEndType type, float lineWidth, float length) {
        Path path = new Path();
        float half = length / 2.0f;
        switch (type) {
            case SQUARE:
                path.addRect(-half, -half, half, half, Path.Direction.CW);
                break;
            case CIRCLE:
                path.addCircle(0.0f, 0.0f, half, Path.Direction.CW);
                break;
            case DIAMOND:
                path.moveTo(-half, 0.0f);
                path.lineTo(0.0f, -half);
                path.lineTo(half, 0.0f);
                path.lineTo(0.0f, half);
                path.close();
                break;
            case OPEN_ARROW:
            case CLOSED_ARROW:
                path.moveTo(length, -half);
                path.lineTo(0.0f, 0.0f);
                path.lineTo(length, half);
                if (type == LineEndType.CLOSED_ARROW) path.close();
                break;
            case REVERSE_OPEN_ARROW:
            case REVERSE_CLOSED_ARROW:
                path.moveTo(-length, -half);
                path.lineTo(0.0f, 0.0f);
                path.lineTo(-length, half);
                if (type == LineEndType.REVERSE_CLOSED_ARROW) path.close();
                break;
            case BUTT:
                path.moveTo(0.0f, -half);
                path.lineTo(0.0f, half);
                break;
            case SLASH:
                path.moveTo(-half / 2.0f, half);
                path.lineTo(half / 2.0f, -half);
                break;
            default:
                break;
        }
        return path;
    }
}
