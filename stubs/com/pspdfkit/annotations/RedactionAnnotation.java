// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.RedactionAnnotation.
package com.pspdfkit.annotations;

public class RedactionAnnotation extends BaseRectsAnnotation {
    /**
     * Held only in fields, so one built from engine properties starts with color 0, no overlay
     * text and no repeat, unlike the SDK.
     */
    private int outlineColor;
    private String overlayText;
    private boolean repeatOverlayText;

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public RedactionAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public RedactionAnnotation(int pageIndex) { super(pageIndex); }
    public RedactionAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) { super(pageIndex, rects); }

    public int getOutlineColor() { return outlineColor; }
    public void setOutlineColor(int color) { this.outlineColor = color; }

    public String getOverlayText() { return overlayText; }
    public void setOverlayText(String text) { this.overlayText = text; }

    public boolean shouldRepeatOverlayText() { return repeatOverlayText; }
    public void setRepeatOverlayText(boolean repeat) { this.repeatOverlayText = repeat; }

    @Override public AnnotationType getType() { return AnnotationType.REDACT; }
}
