// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.RichMediaAnnotation.
package com.pspdfkit.annotations;

public class RichMediaAnnotation extends Annotation {
    public RichMediaAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.RICHMEDIA; }
}
