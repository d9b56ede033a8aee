// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.datastructures.Quadrilateral (four corner points of
// a text markup area, in PDF coordinates).
package com.pspdfkit.internal.datastructures;

public final class Quadrilateral {
    public final float topLeftX;
    public final float topLeftY;
    public final float topRightX;
    public final float topRightY;
    public final float bottomLeftX;
    public final float bottomLeftY;
    public final float bottomRightX;
    public final float bottomRightY;

    public Quadrilateral(float topLeftX, float topLeftY, float topRightX, float topRightY,
                         float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY) {
        this.topLeftX = topLeftX;
        this.topLeftY = topLeftY;
        this.topRightX = topRightX;
        this.topRightY = topRightY;
        this.bottomLeftX = bottomLeftX;
        this.bottomLeftY = bottomLeftY;
        this.bottomRightX = bottomRightX;
        this.bottomRightY = bottomRightY;
    }
}
