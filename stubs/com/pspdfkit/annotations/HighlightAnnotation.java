// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.HighlightAnnotation.
package com.pspdfkit.annotations;

public class HighlightAnnotation extends TextMarkupAnnotation {
    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */
    public HighlightAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }
    public HighlightAnnotation(int pageIndex) { super(pageIndex); }
    public HighlightAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) { super(pageIndex, rects); }

    @Override public AnnotationType getType() { return AnnotationType.HIGHLIGHT; }
}
