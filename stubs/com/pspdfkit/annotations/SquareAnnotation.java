// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.SquareAnnotation.
package com.pspdfkit.annotations;

public class SquareAnnotation extends ShapeAnnotation {
    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */
    public SquareAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }
    public SquareAnnotation(int pageIndex) { super(pageIndex); }
    public SquareAnnotation(int pageIndex, android.graphics.RectF rect) { super(pageIndex); setBoundingBox(rect); }

    @Override public AnnotationType getType() { return AnnotationType.SQUARE; }
}
