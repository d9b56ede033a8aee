// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.RedactionAnnotation.
package com.pspdfkit.annotations;

public class RedactionAnnotation extends BaseRectsAnnotation {
    public RedactionAnnotation(int pageIndex) { super(pageIndex); }

    @Override public AnnotationType getType() { return AnnotationType.REDACT; }
}
