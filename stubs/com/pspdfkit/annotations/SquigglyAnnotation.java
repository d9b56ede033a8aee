// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.SquigglyAnnotation.
package com.pspdfkit.annotations;

public class SquigglyAnnotation extends TextMarkupAnnotation {
    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */
    public SquigglyAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }
    public SquigglyAnnotation(int pageIndex) { super(pageIndex); }
    public SquigglyAnnotation(int pageIndex, java.util.List<android.graphics.RectF> rects) { super(pageIndex, rects); }

    @Override public AnnotationType getType() { return AnnotationType.SQUIGGLY; }
}
