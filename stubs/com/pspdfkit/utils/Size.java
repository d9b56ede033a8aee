// Stand-in for the PSPDFKit SDK's value class com.pspdfkit.utils.Size (width and height in PDF points).
package com.pspdfkit.utils;

public final class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** A rect of this size at the origin, in PDF coordinates (y up: top is the height, bottom 0). */
    public android.graphics.RectF toRect() { return new android.graphics.RectF(0f, height, width, 0f); }

    @Override public boolean equals(Object o) {
        if (!(o instanceof Size)) return false;
        Size s = (Size) o;
        return Float.compare(width, s.width) == 0 && Float.compare(height, s.height) == 0;
    }

    @Override public int hashCode() { return 31 * Float.floatToIntBits(width) + Float.floatToIntBits(height); }

    @Override public String toString() { return "Size{" + width + " x " + height + "}"; }
}
