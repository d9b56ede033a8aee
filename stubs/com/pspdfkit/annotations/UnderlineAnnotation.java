// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.UnderlineAnnotation.
package com.pspdfkit.annotations;

public class UnderlineAnnotation extends TextMarkupAnnotation {
    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */
    public UnderlineAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }
    public UnderlineAnnotation(int pageIndex) { super(pageIndex); }
    public UnderlineAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) { super(pageIndex, rects); }

    @Override public AnnotationType getType() { return AnnotationType.UNDERLINE; }
}
