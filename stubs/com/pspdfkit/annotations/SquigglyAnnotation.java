// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.SquigglyAnnotation.
package com.pspdfkit.annotations;

public class SquigglyAnnotation extends TextMarkupAnnotation {
    public SquigglyAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.SQUIGGLY; }
}
