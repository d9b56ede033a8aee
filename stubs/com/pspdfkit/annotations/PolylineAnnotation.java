// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.PolylineAnnotation.
package com.pspdfkit.annotations;

public class PolylineAnnotation extends BaseLineAnnotation {
    public PolylineAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.POLYLINE; }
}
