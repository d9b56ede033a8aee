// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.TextMarkupAnnotation.
package com.pspdfkit.annotations;

public abstract class TextMarkupAnnotation extends BaseRectsAnnotation {
    private String highlightedText;

    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */

    public TextMarkupAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }

    public TextMarkupAnnotation(int pageIndex) { super(pageIndex); }
    public TextMarkupAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) { super(pageIndex, rects); }

    public String getHighlightedText() { return highlightedText; }
    public void setHighlightedText(String text) { this.highlightedText = text; }

}
