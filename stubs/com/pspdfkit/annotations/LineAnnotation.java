// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.LineAnnotation.
package com.pspdfkit.annotations;

public class LineAnnotation extends BaseLineAnnotation {
    public LineAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.LINE; }
}
