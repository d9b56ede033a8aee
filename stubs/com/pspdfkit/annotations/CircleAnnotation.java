// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.CircleAnnotation.
package com.pspdfkit.annotations;

public class CircleAnnotation extends ShapeAnnotation {
    public CircleAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.CIRCLE; }
}
