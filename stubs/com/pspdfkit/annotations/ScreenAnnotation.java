// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.ScreenAnnotation.
package com.pspdfkit.annotations;

public class ScreenAnnotation extends Annotation {
    public ScreenAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.SCREEN; }
}
