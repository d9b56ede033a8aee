// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.StrikeOutAnnotation.
package com.pspdfkit.annotations;

public class StrikeOutAnnotation extends TextMarkupAnnotation {
    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */
    public StrikeOutAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }
    public StrikeOutAnnotation(int pageIndex) { super(pageIndex); }
    public StrikeOutAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) { super(pageIndex, rects); }

    @Override public AnnotationType getType() { return AnnotationType.STRIKEOUT; }
}
