// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.TextMarkupAnnotation.
package com.pspdfkit.annotations;

public abstract class TextMarkupAnnotation extends BaseRectsAnnotation {
    public TextMarkupAnnotation(int pageIndex) { super(pageIndex); }

}
