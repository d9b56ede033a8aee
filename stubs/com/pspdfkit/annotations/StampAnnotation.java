// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.StampAnnotation.
package com.pspdfkit.annotations;

public class StampAnnotation extends Annotation {
    public StampAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.STAMP; }
}
