// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.UnknownAnnotation.
package com.pspdfkit.annotations;

public class UnknownAnnotation extends Annotation {
    public UnknownAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.NONE; }
}
