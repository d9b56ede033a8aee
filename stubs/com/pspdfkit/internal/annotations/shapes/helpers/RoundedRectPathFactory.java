// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.helpers.RoundedRectPathFactory
// (the path of a rectangle with rounded corners; corner radii of half the sides give an ellipse).
package com.pspdfkit.internal.annotations.shapes.helpers;

import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedRectPathFactory {
    private RoundedRectPathFactory() {
    }

    /** Writes the path into [reusePath] (or a new path when null) and returns it. */
    public static Path createRoundedRectPath(RectF rect, float radiusX, float radiusY, Path reusePath) {
        Path path = reusePath != null ? reusePath : new Path();
        path.reset();
        path.addRoundRect(rect, radiusX, radiusY, Path.Direction.CW);
        return path;
    }
}
