// Stand-in for the PSPDFKit SDK's com.pspdfkit.utils.EdgeInsets (insets on four sides).
package com.pspdfkit.utils;

/**
 * Immutable four-side insets. rotateEdgeInsets normalizes the angle, so -90 becomes 270, and it
 * returns the same object for any non-multiple of 90.
 */
public final class EdgeInsets {
    public final float top;
    public final float left;
    public final float bottom;
    public final float right;

    public EdgeInsets(float top, float left, float bottom, float right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /** The same insets seen on a page turned by the given multiple of 90 degrees (clockwise). */
    public static EdgeInsets rotateEdgeInsets(EdgeInsets insets, int rotation) {
        switch (((rotation % 360) + 360) % 360) {
            case 90: return new EdgeInsets(insets.left, insets.bottom, insets.right, insets.top);
            case 180: return new EdgeInsets(insets.bottom, insets.right, insets.top, insets.left);
            case 270: return new EdgeInsets(insets.right, insets.top, insets.left, insets.bottom);
            default: return insets;
        }
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof EdgeInsets)) return false;
        EdgeInsets e = (EdgeInsets) o;
        return top == e.top && left == e.left && bottom == e.bottom && right == e.right;
    }

    @Override public int hashCode() { return Float.floatToIntBits(top) * 31 * 31 * 31 + Float.floatToIntBits(left) * 31 * 31 + Float.floatToIntBits(bottom) * 31 + Float.floatToIntBits(right); }
}
