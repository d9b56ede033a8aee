// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.CircleAnnotation.
package com.pspdfkit.annotations;

public class CircleAnnotation extends ShapeAnnotation {
    /** An annotation read from the engine's [properties]; [isDetached] when it belongs to no document. */
    public CircleAnnotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) { super(properties, isDetached); }
    public CircleAnnotation(int pageIndex) { super(pageIndex); }
    public CircleAnnotation(int pageIndex, android.graphics.RectF rect) { super(pageIndex); setBoundingBox(rect); }

    @Override public AnnotationType getType() { return AnnotationType.CIRCLE; }
}
