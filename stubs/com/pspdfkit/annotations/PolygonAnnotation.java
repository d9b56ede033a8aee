// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.PolygonAnnotation.
package com.pspdfkit.annotations;

public class PolygonAnnotation extends BaseLineAnnotation {
    public PolygonAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.POLYGON; }
}
