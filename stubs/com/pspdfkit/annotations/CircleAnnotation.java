// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.CircleAnnotation.
package com.pspdfkit.annotations;

public class CircleAnnotation extends ShapeAnnotation {
    public CircleAnnotation(int pageIndex) { super(pageIndex); }
    public CircleAnnotation(int pageIndex, android.graphics.RectF rect) { super(pageIndex); setBoundingBox(rect); }

    @Override public AnnotationType getType() { return AnnotationType.CIRCLE; }
}
