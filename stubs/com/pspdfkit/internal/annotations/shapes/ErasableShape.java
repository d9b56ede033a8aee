// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.annotations.shapes.ErasableShape
// (a shape the eraser can cut apart).
package com.pspdfkit.internal.annotations.shapes;

public interface ErasableShape {
    /** Erases within [radius] of (x, y); returns whether the shape changed. */
    boolean eraseAt(float x, float y, float radius);
}
