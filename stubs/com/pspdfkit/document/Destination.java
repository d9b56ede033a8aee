// Stand-in for the PSPDFKit SDK's class com.pspdfkit.document.Destination (where on its page a go-to action lands:
// the kind of fit, the rect and the zoom).
package com.pspdfkit.document;

public final class Destination {
    public final DestinationType type;
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    public final float zoom;

    public Destination(DestinationType type, float left, float top, float width, float height, float zoom) {
        this.type = type;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.zoom = zoom;
    }

    /** The whole page: what a go-to action without a destination shows. */
    public static Destination fitPage() { return new Destination(DestinationType.FitPage, 0f, 0f, 0f, 0f, 0f); }

    public DestinationType getType() { return type; }
    public float getLeft() { return left; }
    public float getTop() { return top; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getZoom() { return zoom; }
}
