// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.UnderlineAnnotation.
package com.pspdfkit.annotations;

public class UnderlineAnnotation extends TextMarkupAnnotation {
    public UnderlineAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.UNDERLINE; }
}
