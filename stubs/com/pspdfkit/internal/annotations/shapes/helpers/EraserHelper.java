// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.helpers.EraserHelper
// (cuts freehand lines where the eraser passes: points within the eraser's reach are removed and a
// line is split there).
package com.pspdfkit.internal.annotations.shapes.helpers;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EraserHelper {
    private EraserHelper() {
    }

    /**
     * The lines with every point within [radius] plus half of [lineWidth] of one of [eraserPoints]
     * removed; a line is split where points go, and pieces left without points are dropped.
     */
    public static List<List<PointF>> eraseLines(List<List<PointF>> lines, float lineWidth, float radius, PointF[] eraserPoints) {
        float reach = radius + lineWidth / 2.0f;
        List<List<PointF>> result = new ArrayList<>(lines.size());
        for (List<PointF> line : lines) {
            List<PointF> piece = new ArrayList<>();
            for (PointF point : line) {
                boolean erased = false;
                for (PointF eraser : eraserPoints) {
                    if (Math.hypot(point.x - eraser.x, point.y - eraser.y) <= reach) {
                        erased = true;
                        break;
                    }
                }
                if (erased) {
                    if (!piece.isEmpty()) {
                        result.add(piece);
                        piece = new ArrayList<>();
                    }
                } else {
                    piece.add(point);
                }
            }
            if (!piece.isEmpty()) {
                result.add(piece);
            }
        }
        return result;
    }
}
