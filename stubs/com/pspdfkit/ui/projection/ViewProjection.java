// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.projection.ViewProjection (converts between
// page (PDF) coordinates and the coordinates of the view showing the page).
package com.pspdfkit.ui.projection;

import android.graphics.Matrix;

public interface ViewProjection {
    /** Writes the page-to-view transformation of [pageIndex] into [reuse] (or a new matrix) and returns it. */
    Matrix getPageToViewTransformation(int pageIndex, Matrix reuse);
}
